/*
 * Checks NemoExpandableListExample. Both groups start expanded, and a tap on a group keeps it
 * expanded without counting a load. A tap on the child at flat position 1 raises loads to one.
 * Native graphics give real layout sizes, so the test can also check that this child is a
 * DynamicHeightImageView wider than 240 pixels whose height is its width times 320/240.
 */
package com.gardeto.android.ui.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;

import com.gardeto.android.ui.DynamicHeightImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.NemoExpandableListExample;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NemoExpandableListActivityTest {
    @Test
    public void groupsStayExpandedAChildTapLoadsDataAndImagesKeepTheirRatio() {
        NemoExpandableListExample activity = Robolectric.buildActivity(NemoExpandableListExample.class).setup().get();
        ExpandableListView list = activity.findViewById(android.R.id.list);
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));

        list.performItemClick(list.getChildAt(0), 0, 0); // a group: stays open
        assertTrue(list.isGroupExpanded(0));
        assertEquals(0, activity.loads);

        View child = list.getChildAt(1);
        list.performItemClick(child, 1, list.getItemIdAtPosition(1));
        assertEquals(1, activity.loads);
        assertTrue(child instanceof DynamicHeightImageView);
        assertTrue(child.getWidth() > 240);
        // For a width of 480 the expected height is 480 * 320 / 240 = 640; integer division can
        // truncate, hence the tolerance of one pixel.
        assertEquals(child.getWidth() * 320 / 240, child.getHeight(), 1);
    }
}
