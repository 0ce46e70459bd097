/*
 * Copies view ids from the app's generated R class into public constants so other classes can find
 * views without importing R. They cover the reward slots and progress, the version text and
 * progress bar, and the gallery grid, viewer containers and current and previous views.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

public final class ViewIds {
  public static final int reward_progress = R.id.reward_progress;
  public static final int reward_third = R.id.reward_third;
  public static final int reward_second = R.id.reward_second;
  public static final int reward_first = R.id.reward_first;
  public static final int versionText = R.id.versionText;
  public static final int progressBar = R.id.progressBar;
  public static final int activity_gallery_grid_container = R.id.activity_gallery_grid_container;
  public static final int activity_gallery_viewer_container = R.id.activity_gallery_viewer_container;
  public static final int current_view = R.id.current_view;
  public static final int previous_view = R.id.previous_view;
  public static final int activity_gallery_grid = R.id.activity_gallery_grid;
}
