// Stand-in helper for the ad services' banner views, which can't be had here: a plain strip of one
// colour with a label, shown where the service's ad would be.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows one centred white label, at least 50 dp tall; stop does nothing.
 */
public class PlaceholderAdView extends FrameLayout implements Restartable {
	protected final TextView label;

	public PlaceholderAdView(Context context, String text, int color) {
		super(context);
		setBackgroundColor(color);
		setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
		label = new TextView(context);
		label.setText(text);
		label.setTextColor(Color.WHITE);
		label.setGravity(Gravity.CENTER);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void stop() {
	}
}
