/*
 * Gives the Facebook screens' string resources short names, each copied from the generated R
 * class, so callers pass an int to getString or a similar lookup instead of literal text.
 * FacebookUploadResultPostCallback, for one, reads postCompleted with activity.getString.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * Strings of the Facebook screens. postSuccess and successfullyPosted take two arguments; postTitle and
 * resultCaption are graph paths.
 */
public final class FacebookStringIds {
    public static final int ok = R.string.ok;
    public static final int cancelled = R.string.cancelled;
    public static final int permissionNotGranted = R.string.permissionNotGranted;
    public static final int postSuccess = R.string.postSuccess;
    public static final int postError = R.string.postError;
    public static final int postTitle = R.string.postTitle;
    public static final int postCompleted = R.string.postCompleted;
    public static final int successfullyPosted = R.string.successfullyPosted;
    public static final int errorPosting = R.string.errorPosting;
    public static final int resultCaption = R.string.resultCaption;
    public static final int profileLoadedTitle = R.string.profileLoadedTitle;
    public static final int requestCompleted = R.string.requestCompleted;
    public static final int requestFailed = R.string.requestFailed;
    public static final int requestError = R.string.requestError;
    public static final int requestErrorTitle = R.string.requestErrorTitle;
    public static final int requestSent = R.string.requestSent;
    public static final int requestCanceled = R.string.requestCanceled;
    public static final int requestCanceledMessage = R.string.requestCanceledMessage;
    public static final int requestFailedMessage = R.string.requestFailedMessage;
    public static final int requestSentMessage = R.string.requestSentMessage;
    /**
     * The three ResponseCode ids are separate resources from requestSent, requestCanceled and
     * requestFailed above, so changing one set of texts leaves the other unchanged.
     */
    public static final int ResponseCodeCancelled = R.string.ResponseCodeCancelled;
    public static final int ResponseCodeFailed = R.string.ResponseCodeFailed;
    public static final int ResponseCodeSent = R.string.ResponseCodeSent;
    /**
     * The defaults are resource ids, not literal text, so the texts shown follow the app's
     * resources and locale.
     */
    public static final int defaultInviteName = R.string.defaultInviteName;
    public static final int defaultInviteMessage = R.string.defaultInviteMessage;
}
