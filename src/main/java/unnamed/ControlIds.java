package unnamed;

/**
 * Resource ids for the viewer's previous, next and close buttons and its page number label.
 */
public final class ControlIds
{
	public static final int prevButtonId = R.id.PrevButton;
	public static final int nextButtonId = R.id.NextButton;
	public static final int closeButtonId = R.id.CloseButton;
	public static final int pageLabelId = R.id.PageNumber;
}
