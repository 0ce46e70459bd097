package unnamed;

/**
 * Told by a TouchImageView of its page swipes: a left swipe starts (hideControls), a right swipe
 * ends (showControls). The notify names are the ones the view calls. A single tap calls
 * onSingleTap.
 */
public interface ViewListener
{
	void hideControls();

	void showControls();

	default void notifyCallbackStart()
	{
		hideControls();
	}

	default void notifyCallbackEnd()
	{
		showControls();
	}

	/** A single tap on the view; a listener that has no use for it leaves this as it is. */
	default void onSingleTap()
	{
	}
}
