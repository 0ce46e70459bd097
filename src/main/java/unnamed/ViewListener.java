/*
 * Default methods map the two swipe notifications onto the control methods, so implementers only
 * write hideControls and showControls.
 */
package unnamed;

/**
 * Told by a TouchImageView of its page swipes: a left swipe calls hideControls, a right swipe
 * showControls. The notify names are the ones the view calls.
 */
public interface ViewListener
{
	void hideControls();

	void showControls();

	default void notifySwipeLeft()
	{
		hideControls();
	}

	default void notifySwipeRight()
	{
		showControls();
	}
}
