/*
 * Holds a hit rectangle in view pixels. The constructor scales a reference-frame rect through the
 * activity and shifts it by the activity's offsets once. contains and the two center getters then
 * read only those stored bounds, never RectF's own fields.
 */
package com.gardeto.android.mydearbrother;

import android.graphics.RectF;

/**
 * 矩形用クラスです
 */
class MyRect extends RectF {

	private float minX;
	private float minY;
	private float maxX;
	private float maxY;

	final GameActivity activity;

	/**
	 * Takes a reference-frame rect as left, top, width, height and stores its corners in view
	 * pixels, shifted by the activity's offsets.
	 */
	MyRect(GameActivity activity, float left, float top, float width, float height) {
		// RectF's own fields stay zero, and only the private bounds below are used.
		super();

		this.activity = activity;
		minX = activity.scaleToScreen(left) - activity.offsetX;
		minY = this.activity.scaleToScreen(top) - activity.offsetY;
		maxX = this.activity.scaleToScreen(left + width) - activity.offsetX;
		maxY = this.activity.scaleToScreen(top + height) - activity.offsetY;
	}

	/**
	 * This is the midpoint of the stored bounds. For minX 10 and maxX 30 it returns 20.
	 */
	public final float hitCenterX() {
		return (minX + maxX) / 2.0f;
	}

	public final float hitCenterY() {
		return (minY + maxY) / 2.0f;
	}

	@Override
	public boolean contains(float x, float y) {
		// All four edges are inclusive.
		return (x >= minX && x <= maxX && y >= minY && y <= maxY);
	}
}
