/*
 * Sizes an image view so its height follows the drawable's aspect ratio at whatever width the
 * parent offers. Without a drawable, the usual ImageView measuring applies.
 */
package com.gardeto.android.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DynamicHeightImageView extends ImageView {
	public DynamicHeightImageView(Context context) {
		super(context);
	}
	public DynamicHeightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public DynamicHeightImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable drawable = getDrawable();
		if (drawable != null) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			// Example: a width of 300 and a 200x100 drawable give ceil(300*100/200) = 150.
			// Rounding up means the height is never below the exact ratio.
			int height = (int) Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth());
			setMeasuredDimension(width, height);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
