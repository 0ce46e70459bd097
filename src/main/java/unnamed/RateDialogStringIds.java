/*
 * Five string resource ids copied from R: the app name plus the rating dialog's title, message and
 * later and never buttons.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * Strings of the launch dialog.
 */
public final class RateDialogStringIds {
    public static final int appName = R.string.app_name;
    public static final int dialogTitle = R.string.rate_title;
    public static final int dialogMessage = R.string.rate_message;
    public static final int neutralButton = R.string.rate_later;
    public static final int negativeButton = R.string.rate_never;
}
