/*
 * Adapter for the model list that hands BitmapGridAdapter the multi_item_row_layout row and the
 * thumbnail bitmaps as given.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.gardeto.android.mydearbrother.ModelListActivity;
import com.gardeto.android.mydearbrother.google.R;

/**
 * The model list's rows: each model's thumbnail on a multi_item_row_layout row.
 */
public final class ModelListAdapter extends BitmapGridAdapter {
    final ModelListActivity activity;

    public ModelListAdapter(ModelListActivity activity, Context context, Bitmap[] bitmaps) {
        super(context, R.layout.multi_item_row_layout, bitmaps);
        this.activity = activity;
    }
}
