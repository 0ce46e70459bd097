/*
 * Copies layout resource ids from the app's generated R class into public constants, so other
 * classes can use them without importing R. They cover the reward, viewer and gallery screens.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

public final class LayoutIds {
  public static final int rewardBonusCoin = R.layout.reward_bonus_coin;
  public static final int multiItem = R.layout.viewer_multi_item;
  public static final int multiItemRow = R.layout.viewer_multi_item_row;
  public static final int basicViewer = R.layout.basic_viewer;
  public static final int galleryViewer = R.layout.gallery_viewer;
  public static final int simplegallery = R.layout.simplegallery;
  public static final int simpletiledgallery = R.layout.simpletiledgallery;
}
