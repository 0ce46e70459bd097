package unnamed;

/**
 * Told by a TouchImageView of its page swipes: a left swipe starts (hideControls), a right swipe
 * ends (showControls). The notify names are the ones the view calls.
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
}
