/*
 * Gallery activity that lists the .png and .jpg files in the assetRoot asset folder and shows them
 * in a GridView through a GalleryViewerAdapter. When showImage is called it switches to a single
 * full ImageView. Static accessors expose the name list, the bitmap cache, the decode options and
 * fixed sizes to other classes that hold the activity. Back first returns from the single image to
 * the grid and only then leaves the activity. Images are decoded at half resolution with
 * low-memory options through TileLoader, and a name whose preference flag is not set is swapped
 * for noimage.png.
 */
package com.gardeto.android.viewer.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.GalleryItemClickListener;
import unnamed.GalleryViewerAdapter;
import unnamed.LayoutIds;
import unnamed.ViewerViewIds;
import unnamed.PreferenceFlags;
import unnamed.TileLoader;

public class GalleryViewerActivity extends Activity
{
    /**
     * Asset name loaded in place of any image whose preference flag is not set.
     */
    public static String getNoImageName()
    {
        return "noimage.png";
    }

    public static ArrayList<String> getImageNames(GalleryViewerActivity activity)
    {
        return activity.imageNames;
    }

    public static void showImage(GalleryViewerActivity activity, Bitmap bitmap)
    {
        // Hides the grid with GONE, so it takes no space, and shows the bitmap in the full image
        // view; onBackPressed reverses this.
        activity.imageView.setVisibility(View.VISIBLE);
        activity.gridView.setVisibility(View.GONE);
        activity.imageView.setImageBitmap(bitmap);
    }

    public static int getThumbnailSize()
    {
        return 120;
    }

    /**
     * The map is created empty in onCreate, and this class itself never adds entries to it.
     */
    public static HashMap<String, Bitmap> getBitmapCache(GalleryViewerActivity activity)
    {
        return activity.bitmapCache;
    }

    /*-----------------------------------------------------------------*/
    private ImageView imageView;
    private GalleryViewerAdapter adapter;
    private GridView gridView;

    public static int getPreviewSize()
    {
        return 200;
    }

    // Decoding state
    private BitmapFactory.Options decodeOptions;
    public static BitmapFactory.Options getDecodeOptions(GalleryViewerActivity activity)
    {
        return activity.decodeOptions;
    }

    /*-----------------------------------------------------------------*/

    public final Bitmap loadBitmapAt(int pageNumber, BitmapFactory.Options opt)
    {
        // The name comes from imageNames, and inSampleSize 2 decodes at half width and half
        // height, a quarter of the pixels. For example, a 1000x800 file yields 500x400.
        String filename = getImagePath(pageNumber);

        opt.inSampleSize = 2;
        if (!PreferenceFlags.isFlagSet(this.getApplicationContext(), filename))
        {
            filename = getNoImageName();
        }

        opt.inSampleSize = 2;
        return loadBitmap(filename, opt);
    }

    /*-----------------------------------------------------------------*/

    public final Bitmap loadBitmap(String filename, BitmapFactory.Options opt)
    {
        // Decode with a low-memory configuration
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        // Same low-memory settings as the page viewer, written into the caller's Options. The
        // activity itself is passed to TileLoader as the context.
        opt.inPurgeable = true;
        opt.inInputShareable = true;

        TileLoader.getInstance();
        return TileLoader.loadBitmap(this, filename, opt);
    }

    /*-----------------------------------------------------------------*/

    public final String getImagePath(int pageNumber)
    {
        // Throws IndexOutOfBoundsException for a pageNumber outside 0 to size()-1.
        return imageNames.get(pageNumber);
    }

    /*-----------------------------------------------------------------*/

    private ArrayList<String> listImages(String folder)
    {
        // Returns null, not an empty list, when listing throws IOException. Otherwise it returns
        // only names ending in ".png" or ".jpg", checked case-sensitively, in the order the asset
        // manager lists them.
        ArrayList<String> files = null;
        String[] filenames = null;
        try
        {
            filenames = getAssets().list(folder);
            files = new ArrayList<String>();
            for (int i = 0; i < filenames.length; i++)
            {
                if (filenames[i].endsWith(".png") || filenames[i].endsWith(".jpg"))
                    files.add(filenames[i]);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return files;
    }

    /*-----------------------------------------------------------------*/

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /*-----------------------------------------------------------------*/

    @Override
    public void onBackPressed()
    {
        // While a single image is shown, Back only returns to the grid; a second press leaves the
        // activity.
        if (imageView != null && imageView.getVisibility() == View.VISIBLE)
        {
            imageView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }
        else
        {
            super.onBackPressed();
        }
    }

    /*-----------------------------------------------------------------*/

    /*-----------------------------------------------------------------*/

    private final String assetRoot = "";

    /*-----------------------------------------------------------------*/

    private HashMap<String, Bitmap> bitmapCache;
    private ArrayList<String> imageNames;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.galleryViewer);

        // Created once here; other classes reach it only through getDecodeOptions.
        decodeOptions = new BitmapFactory.Options();

        bitmapCache = new HashMap<String, Bitmap>();

        // imageNames is null if the asset listing failed.
        imageNames = listImages(assetRoot);

        imageView = (ImageView)findViewById(ViewerViewIds.image);

        adapter = new GalleryViewerAdapter(this, getApplicationContext());

        gridView = (GridView)findViewById(ViewerViewIds.grid);
        gridView.setAdapter(adapter);
        gridView.invalidate();

        // Background when we're tapping down on an item
        PaintDrawable selectorDrawable = new PaintDrawable(Color.DKGRAY);
        // The pressed item is overlaid with dark gray at alpha 100 out of 255, drawn on top of the
        // item.
        selectorDrawable.setAlpha(100);
        gridView.setSelector(selectorDrawable);

        gridView.setDrawSelectorOnTop(true);

        gridView.setOnItemClickListener(new GalleryItemClickListener(this));
    }  
}
