/*
 * Group-click listener that returns true for every group click; this marks the click as handled,
 * so tapping a group does not expand or collapse it.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.gardeto.android.ui.a.NemoExpandableListActivity;

public final class NemoGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final NemoExpandableListActivity activity;

    public NemoGroupClickListener(NemoExpandableListActivity activity) {
        this.activity = activity;
    }

    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        return true;
    }

}
