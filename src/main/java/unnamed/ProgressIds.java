package unnamed;

/**
 * Resource id of the progress bar view.
 */
public final class ProgressIds
{
	public static final int progressBarId = R.id.progress_bar;
}
