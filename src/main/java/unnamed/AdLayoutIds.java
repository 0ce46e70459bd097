package unnamed;

public final class AdLayoutIds
{
  /**
   * Literal ids; unlike R references, they do not follow changes to generated resources.
   */
  public static final int primaryLayoutId = 2130968582;
  public static final int secondaryLayoutId = 2130968593;
}
