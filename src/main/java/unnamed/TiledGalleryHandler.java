/*
 * Paces page turns for the tiled gallery slideshow. Each message shows the next page and posts the
 * next message so that pages start pagingSpeed milliseconds apart. The time spent in showNextPage
 * is subtracted from the delay, and if it exceeded pagingSpeed the next message is sent
 * immediately.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.gardeto.android.viewer.activity.TiledGalleryViewerActivity;

public final class TiledGalleryHandler extends Handler {
	
	final TiledGalleryViewerActivity activity;
	
	private TiledGalleryHandler(TiledGalleryViewerActivity activity) {
		
		this.activity = activity;
		
	}
	
	/**
	 * The byte argument only distinguishes this public constructor and is never read.
	 */
	public TiledGalleryHandler(TiledGalleryViewerActivity activity, byte ignored) {
		
		this(activity);
		
	}
	
	@Override
	public final void handleMessage(Message msg) {
		
		super.handleMessage(msg);
		
		// Paging continues only while the slideshow is playing. Stopping it ends the
		// rescheduling.
		if (activity.isPlaying()) {
			
			long time = SystemClock.uptimeMillis();
			
			activity.showNextPage();
			
			// For example, with pagingSpeed 2000 and showNextPage taking 300 ms, the next message
			// waits 1700 ms. If showNextPage took 2500 ms, there is no wait.
			long spentTime = SystemClock.uptimeMillis() - time;
			
			if (spentTime > activity.pagingSpeed) {
				
				activity.handler.sendEmptyMessage(0);
				
			} else {
				
				activity.handler.sendEmptyMessageDelayed(0, activity.pagingSpeed - spentTime);
				
			}
			
		}
		
	}
	
}
