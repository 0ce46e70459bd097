/*
 * Fixed zoom factors, ascending from half size to actual size.
 */
package unnamed;

public final class ZoomLevels
{
	public static final float[] zoomLevels = { 0.5f, 0.75f, 1.0f };
}
