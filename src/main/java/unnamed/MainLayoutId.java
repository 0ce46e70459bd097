package unnamed;

import com.gardeto.android.mydearbrother.google.R;

public final class MainLayoutId
{
  /**
   * The flip view's layout.
   */
  public static final int mainLayoutId = R.layout.flip_view;
}
