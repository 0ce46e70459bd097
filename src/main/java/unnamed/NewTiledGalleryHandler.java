/*
 * Paces the slideshow. For each message, while the activity is playing, it shows the next image
 * and posts another message, so steps start pagingSpeed milliseconds apart. Time spent inside
 * showNext is taken off the delay, and if it exceeded pagingSpeed the next message is sent at
 * once.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.gardeto.android.viewer.activity.NewTiledGalleryViewerActivity;

public final class NewTiledGalleryHandler extends Handler {
	
	final NewTiledGalleryViewerActivity activity;
	
	private NewTiledGalleryHandler(NewTiledGalleryViewerActivity activity) {
		
		this.activity = activity;
		
	}
	
	/**
	 * The byte argument only distinguishes this public constructor and is never read.
	 */
	public NewTiledGalleryHandler(NewTiledGalleryViewerActivity activity, byte ignored) {
		
		this(activity);
		
	}
	
	@Override
	public final void handleMessage(Message msg) {
		
		super.handleMessage(msg);
		
		if (activity.isPlaying()) {
			
			// uptimeMillis also counts time spent waiting, as the handler's delays do.
			long time = SystemClock.uptimeMillis();
			
			activity.showNext();
			
			// For example, with pagingSpeed 3000 and showNext taking 200 ms, the next message is
			// delayed by 2800 ms. If showNext took 3500 ms, the next message is sent with no
			// delay.
			long spentTime = SystemClock.uptimeMillis() - time;
			
			if (spentTime > activity.pagingSpeed) {
				
				activity.handler.sendEmptyMessage(0);
				
			} else {
				
				activity.handler.sendEmptyMessageDelayed(0, activity.pagingSpeed - spentTime);
				
			}
			
		}
		
	}
	
}
