/*
 * Static factories that build Facebook SDK Request objects for Graph API calls: POST a like or a
 * comment on an object, POST a link to the user's feed or to any graph path, and GET one of the
 * user's likes. Each factory packs its arguments into a Bundle and returns the Request without
 * running it; the caller executes it, and the callback receives the Response.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

public final class FacebookGraphRequests extends Request {


    public static Request createLikeRequest(Session session, String objectId, Request.Callback callback) {
        Bundle params = new Bundle();
        // String.valueOf turns a null id into the text "null", so the path becomes "null/likes"
        // and no exception is thrown.
        objectId = new StringBuilder(String.valueOf(objectId)).append("/likes").toString();
        return (new Request(session, objectId, params, HttpMethod.POST, callback));
    }

    public static Request createCommentRequest(Session session, String objectId, String message, Request.Callback callback) {
        Bundle params = new Bundle();
        params.putString("message", message);
        objectId = new StringBuilder(String.valueOf(objectId)).append("/comments").toString();
        return (new Request(session, objectId, params, HttpMethod.POST, callback));
    }

    /**
     * The path is always me/feed; the object parameter supplies the optional message and is then
     * reused to hold the path. link, name and description are put even when they are null.
     */
    public static Request createFeedPostRequest(Session session, String object, String link, String name, String description, Request.Callback callback) {
        Bundle parameters = new Bundle();
        if (object != null)
            parameters.putString("message", object);
        parameters.putString("link", link);
        parameters.putString("name", name);
        parameters.putString("description", description);
        object = "me/feed";
        return (new Request(session, object, parameters, HttpMethod.POST, callback));
    }

    /**
     * Unlike the feed variant, every field is optional: only non-null values are sent, and they go
     * to the caller's graphPath.
     */
    public static Request createPostRequest(Session session, String graphPath, String message, String link, String name, String description, Request.Callback callback) {
        Bundle parameters = new Bundle();
        if (message != null)
            parameters.putString("message", message);
        if (link != null)
            parameters.putString("link", link);
        if (name != null)
            parameters.putString("name", name);
        if (description != null)
            parameters.putString("description", description);
        return (new Request(session, graphPath, parameters, HttpMethod.POST, callback));
    }

    public static Request createGetLikeRequest(Session session, String likeId, Request.Callback callback) {
        Bundle params = new Bundle();
        // This is the only path with a leading slash and a version prefix; a null likeId is
        // appended as "null".
        String likeUrl = new StringBuilder("/v2.2/me/likes/")
                .append(likeId)
                .toString();
        return (new Request(session, likeUrl, params, HttpMethod.GET, callback));
    }

}
