/*
 * Posts a single form field to a URL and returns the raw response body as bytes. One HttpClient is
 * kept in a static field and reused by every call; failures are printed and turned into a null
 * result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public final class HttpUtil {
    /**
     * Created on the first call to postForm and shared by all later calls.
     */
    public static HttpClient client;

    public static byte[] postForm(String url, BasicNameValuePair param) {
        HttpEntity entity = null;
        try {
            if (client == null) {
                client = new DefaultHttpClient();
            }
            HttpPost post = new HttpPost(url);
            List<NameValuePair> postValues = new ArrayList<>();
            postValues.add(param);
            // The single pair is form-encoded as UTF-8.
            post.setEntity(new UrlEncodedFormEntity(postValues, "UTF-8"));
            entity = client.execute(post).getEntity();
            // Null here means the response carried no body.
            return entity != null ? EntityUtils.toByteArray(entity) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers get null for both a failure and an empty
        // response.
        return null;
    }
}
