/*
 * Points flipIn and flipOut at the two flip animation resources.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

public final class FlipAnimIds
{
  /**
   * Flip animations; unlike literal ids, they follow any change to the generated resources.
   */
  public static final int flipIn = R.anim.flip_in;
  public static final int flipOut = R.anim.flip_out;
}
