package unnamed;

public final class AdLayoutIds
{
  /**
   * Literal ids; unlike R references, they do not follow changes to generated resources.
   */
  public static final int flipIn = 2130968582;
  public static final int flipOut = 2130968593;
}
