package unnamed;

/**
 * Resource ids for the title and message of the license error dialog that LicenseVerifier shows.
 */
public final class DialogStringIds
{
  public static final int dialogTitleId = 2131165210;
  public static final int dialogMessageId = 2131165213;
}
