/*
 * Child-click listener that calls the activity's loadData on any child click, whatever the group
 * or child, and returns false so the click is not marked as handled.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.gardeto.android.ui.a.NemoExpandableListActivity;

public final class NemoChildClickListener implements ExpandableListView.OnChildClickListener {
    final NemoExpandableListActivity activity;

    public NemoChildClickListener(NemoExpandableListActivity activity) {
        this.activity = activity;
    }

    public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        activity.loadData();
        return false;
    }

}
