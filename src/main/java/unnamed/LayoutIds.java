package unnamed;

/**
 * Compile-time constant, inlined into callers, so code that uses a changed value must be
 * recompiled.
 */
public final class LayoutIds {
  public static final int layoutId = 2130903095;
}
