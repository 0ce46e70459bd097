/*
 * Page viewer that keeps all of BasicViewerActivity's behaviour and only marks loadBitmap final,
 * so subclasses cannot replace it.
 */
package com.gardeto.android.viewer.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class AnimationViewerActivity extends BasicViewerActivity
{
    @Override
    public final Bitmap loadBitmap(String filename, BitmapFactory.Options opt)
    {
        return super.loadBitmap(filename, opt);
    }
}
