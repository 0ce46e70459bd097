/*
 * Builds banner views for a list of ad entries, puts them in a FlipView inside the activity's ad
 * container, and switches that container's visibility. Each public method first looks up the
 * container through findAdContainer. When the current layout lacks the container, createAdLayout
 * returns null and the show and hide calls do nothing. AdMob entries get a banner with a loaded
 * request. DirectTap entries start the SDK with their key and get a banner positioned at the top.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.directtap.DirectTap;
import com.directtap.DirectTapBanner;
import com.gardeto.android.ad.AdType;

public final class AdViewFactory
{
  /**
   * Builds one view per entry and wraps them in a FlipView with weights; returns null when the
   * activity has no ad container.
   */
  public static FlipView createAdLayout(Activity parent, AdEntry[] ads, int[] weights)
  {
    ViewGroup adContainer = findAdContainer(parent);

    // There is one slot per entry. An entry whose type is neither AdMob nor DirectTap leaves its
    // slot null, and that null is handed to FlipView as is.
    View[] adViews = new View[ads.length];

    if (adContainer != null)
    {
      for (int i = 0; i < adViews.length; i++)
      {
        AdType adType = ads[i].adType;

        String adTag = ads[i].adId;
        ViewGroup adView = null;
        if (adType == AdType.ADMOB)
        {          
          AdMobBanner adMobView = null;
          
          // Only the ADMOB case can reach this switch, so adMobView is always set here.
          switch(adType)
          {
            case ADMOB:
              adMobView = new AdMobBanner(parent);
              adMobView.setAdSize(AdMobAdSize.BANNER_SIZE);
              adMobView.setAdUnitId(adTag);
              break;
            
            default:
              break;
          }
          
          adView = adMobView;
          
          if (adView != null)
          {
            adView.setTag(adTag);
            final AdMobRequestBuilder adRequest = new AdMobRequestBuilder();
            adMobView.loadAd(adRequest.build());
          }
        }
        else if (adType == AdType.DIRECTTAP)
        {
          // The starter is run with the entry's key before the banner is built.
          DirectTap.Starter starter = new DirectTap.Starter(parent, adTag);
          starter.start();

          DirectTap.Banner bannerBuilder = new DirectTap.Banner(parent);
          DirectTapBanner banner = bannerBuilder.setBannerPosition(Gravity.TOP).build();
          adView = banner;
          adView.setTag( adTag );
        }

        adViews[i] = adView;
      }

      // The weights are passed through as given, in the same order as ads.
      FlipView flipView = new FlipView(parent, adViews, weights);

      if (adContainer != null)
      {
        adContainer.addView(flipView);
        // The container is made visible here because hideAds may have set it to GONE earlier.
        adContainer.setVisibility(View.VISIBLE);
      }

      return flipView;
    }
    
    return null;
  }

  public static void hideAds(Activity parent)
  {
    ViewGroup adContainer = findAdContainer(parent);
    if (adContainer != null)
    {
      adContainer.setVisibility(View.GONE);
    }
  }

  public static void showAds(Activity parent)
  {
    ViewGroup adContainer = findAdContainer(parent);
    if (adContainer != null)
    {
      adContainer.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Returns null when the id is not in the activity's current content view. The cast expects the
   * found view to be a ViewGroup.
   */
  private static ViewGroup findAdContainer(Activity parent)
  {
    // find the ad container and location in the view tree.
    return (ViewGroup) parent.findViewById(AdContainerIds.adContainerId);
  }
}
