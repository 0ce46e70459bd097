/*
 * Gives the Facebook screens' view ids short names copied from the generated R class, for
 * findViewById and similar lookups.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * View ids of the Facebook screens.
 */
public final class FacebookViewIds {
    public static final int loginButton = R.id.loginButton;
    public static final int profilePicture = R.id.profilePicture;
    public static final int userName = R.id.userName;
    public static final int commentLayout = R.id.commentLayout;
    public static final int messageInput = R.id.messageInput;
    public static final int messageLabel = R.id.messageLabel;
    public static final int messageView = R.id.messageView;
    public static final int actionButton = R.id.actionButton;
    public static final int feedButton = R.id.feedButton;
    public static final int commentButton = R.id.commentButton;
    public static final int requestButton = R.id.requestButton;
    public static final int requestsButton = R.id.requestsButton;
    /**
     * fragmentContainer, contentFragment and fragment are three separate ids, so a lookup must use
     * the one its layout declares.
     */
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int contentFragment = R.id.contentFragment;
    public static final int fragment = R.id.fragment;
    public static final int inputLayout = R.id.inputLayout;
    public static final int labelText = R.id.labelText;
    public static final int detailInput = R.id.detailInput;
    public static final int likeButton = R.id.likeButton;
    public static final int likeView = R.id.likeView;
}
