package unnamed;

/**
 * Compile-time constants are inlined into callers, so code that uses a changed value must be
 * recompiled.
 */
public final class ViewIds {
  public static final int firstViewId = 2131230767;
  public static final int secondViewId = 2131230919;
  public static final int thirdViewId = 2131230918;
  public static final int fourthViewId = 2131230917;
}
