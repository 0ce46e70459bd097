package unnamed;

public final class MainLayoutId
{
  /**
   * Literal id; it does not follow changes to generated resources.
   */
  public static final int mainLayoutId = 2130903070;
}
