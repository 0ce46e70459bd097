/*
 * Holds the view id that AdViewFactory looks up to find the activity's ad container.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

public final class AdContainerIds
{
  public static final int adContainerId = R.id.ad_container;
}
