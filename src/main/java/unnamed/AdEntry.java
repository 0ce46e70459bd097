package unnamed;

import com.gardeto.android.ad.AdType;

/**
 * adId is the AdMob unit id or the DirectTap key, depending on adType.
 */
public final class AdEntry
{
  public AdType adType;
  public String adId;
}
