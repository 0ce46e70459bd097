/*
 * Item-click listener that hands the adapter view and the clicked position to the activity's
 * animateItemClick; it ignores the clicked view and the row id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.gardeto.android.ui.a.MultiItemActivity;

public final class MultiItemClickListener implements AdapterView.OnItemClickListener {
    final MultiItemActivity activity;

    public MultiItemClickListener(MultiItemActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.animateItemClick(parent, position);
    }

}
