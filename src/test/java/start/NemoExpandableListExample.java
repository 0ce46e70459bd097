/*
 * Expandable list example used by tests: createAdapter fills two groups of asset names, and the
 * adapter shows each group as a text row and each child as a DynamicHeightImageView of the decoded
 * asset. Decoded bitmaps are cached in a MapBitmapStore keyed by child id, so an asset is read
 * once however often its row is rebuilt. loadData only counts its calls in loads.
 */
package start;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardeto.android.ui.DynamicHeightImageView;
import com.gardeto.android.ui.a.NemoExpandableListActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.BitmapExpandableListAdapter;
import unnamed.MapBitmapStore;

/** Example expandable list: two groups of page assets, each child a DynamicHeightImageView. */
public class NemoExpandableListExample extends NemoExpandableListActivity<String> {
    /**
     * Number of loadData calls, so tests can check how often the base activity asks for data.
     */
    public int loads;

    @Override
    protected int getLayoutId() {
        // Platform layout and list id, so the example needs no layout of its own.
        return android.R.layout.expandable_list_content;
    }

    @Override
    protected int getListViewId() {
        return android.R.id.list;
    }

    @Override
    public void loadData() {
        loads++;
    }

    @Override
    protected BitmapExpandableListAdapter<String> createAdapter() {
        // Group 0 gets two assets and group 1 gets one; childItems is indexed by group, then by
        // child.
        groupNames.addAll(Arrays.asList("Red and green", "Blue"));
        childItems = new ArrayList<>(Arrays.asList(
                new ArrayList<>(Arrays.asList("100.jpg", "101.jpg")), new ArrayList<>(Arrays.asList("102.jpg"))));
        return new BitmapExpandableListAdapter<String>() {
            {
                // titles refers to the groupNames list itself, and the loader starts as an empty
                // store.
                titles = groupNames;
                loader = new MapBitmapStore();
            }

            @Override public int getChildrenCount(int group) { return childItems.get(group).size(); }
            @Override public Object getGroup(int group) { return titles.get(group); }
            @Override public Object getChild(int group, int child) { return childItems.get(group).get(child); }
            @Override public long getGroupId(int group) { return group; }
            // Child ids are group * 100 + child, so group 1, child 0 is 100; ids stay unique while
            // a group has fewer than 100 children, and they also key the bitmap cache.
            @Override public long getChildId(int group, int child) { return group * 100 + child; }
            @Override public boolean hasStableIds() { return true; }
            @Override public boolean isChildSelectable(int group, int child) { return true; }

            @Override
            public View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
                // convertView is never reused; each call inflates a fresh row.
                TextView view = (TextView) getLayoutInflater().inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
                view.setText(titles.get(group));
                return view;
            }

            @Override
            public View getChildView(int group, int child, boolean last, View convertView, ViewGroup parent) {
                int id = (int) getChildId(group, child);
                Bitmap bitmap = loader.get(id);
                // On a cache miss the asset named by the child is opened and decoded, and
                // try-with-resources closes the stream either way.
                if (bitmap == null) {
                    try (InputStream in = getAssets().open(childItems.get(group).get(child))) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (IOException e) {
                        // A missing or unreadable asset stops the example with an unchecked
                        // exception instead of showing an empty row.
                        throw new IllegalStateException(e);
                    }
                    loader.put(id, bitmap);
                }
                // A new view per call as well, holding the cached bitmap.
                DynamicHeightImageView view = new DynamicHeightImageView(NemoExpandableListExample.this);
                view.setImageBitmap(bitmap);
                return view;
            }
        };
    }
}
