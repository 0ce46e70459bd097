package d;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.TextView;

import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.util.EncodingUtils;
import org.json.nemodigm.JSONObject;

import unnamed.AccountStore;
import unnamed.CommonViewIds;
import unnamed.HttpUtil;
import unnamed.JsResultCallback;
import unnamed.RecommendWebLayoutIds;
import unnamed.ServerClient;
import unnamed.WebJsBridge;
import unnamed.WebViewClientImpl;

public class NemoWebViewActivity extends NemoBaseActivity {
	public static String urlKey = "intent_key_url";
	public static String titleKey = "intent_key_title";
	public static String marketIdKey = "intent_key_market_id";
	public static String bodyKey = "intent_key_body";
	public static String postModeKey = "intent_key_post_mode";
	public static String activityLinkKey = "activity_link";
	protected WebView webView;
	protected String url = "";
	protected String postBody = "";
	protected boolean postMode = false;
	protected int marketId;
	protected HttpClient httpClient;
	public TextView titleView;
	public String title = "";

	@Override
	protected final int getLayoutId() {
		return RecommendWebLayoutIds.webViewLayout;
	}

	/**
	 * There are three ways to load: a POST of the body's UTF-8 bytes, a plain GET when the body is
	 * null or empty, or a GET with the body as the query string; url a and body x=1 give a?x=1.
	 */
	private void loadPage(String url, String postBody, boolean postMode) {
		try {
			if(postMode) {
				byte[] bytes = EncodingUtils.getBytes(postBody, "UTF-8");
				webView.postUrl(url, bytes);
			} else if(postBody == null || postBody.length() == 0){
				webView.loadUrl(url);
			} else {
				webView.loadUrl(url + "?" + postBody);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	private void syncCookies(HttpClient httpClient) {
		// Both callers pass this.httpClient, so this check also covers the argument, which must be
		// an AbstractHttpClient or the cast throws.
		if (this.httpClient != null) {

			CookieStore cookieStore = ((AbstractHttpClient) httpClient).getCookieStore();
			if (cookieStore != null) {
				List<Cookie> cookies = cookieStore.getCookies();
				if (!cookies.isEmpty()) {
					CookieSyncManager.createInstance(this);
					CookieManager cookieManager = CookieManager.getInstance();
					String release = Build.VERSION.RELEASE;
					// 50 is the character code of '2', so this branch runs only when the release
					// string starts with that digit.
					if (release.charAt(0) == 50) {
						cookieManager.setAcceptCookie(true);
						cookieManager.removeSessionCookie();
						SystemClock.sleep(1000L);
					}
					Iterator iterator = cookies.iterator();
					  
					while (iterator.hasNext()) {
						Cookie cookie = (Cookie) iterator.next();
						// A cookie named sid with value abc and path / becomes sid=abc; path=/, is
						// set for that cookie's domain, and is synced one cookie at a time.
						StringBuilder stringBuilder = new StringBuilder(String.valueOf(cookie.getName()));
						stringBuilder.append("=").append(cookie.getValue()).append("; path=").append(cookie.getPath());
						String cookieString = stringBuilder.toString();
						cookieManager.setCookie(cookie.getDomain(), cookieString);
						CookieSyncManager.getInstance().sync();
					}
				}
			}
		}
	}

	private boolean handleCommand(String command) {
		boolean handled = true;
		if(command.equals("back")) {
			finish();
		} else if(command.equals("signin")) {
			AccountStore accountStore = AccountStore.getInstance(this);
			ServerClient serverClient = ServerClient.getInstance(marketId, this, accountStore);
			// The login runs on the calling thread. Only a result above zero re-syncs cookies and
			// reloads the page from the stored url, body and mode, not from the page currently
			// shown.
			long loginResult = serverClient.login();
			if(loginResult > 0) {
				syncCookies(httpClient);
				loadPage(url, postBody, postMode);
			}
		} else if(command.equals("purchase")) {
			// accepted as handled without further action
		} else if(command.equals("reload")) {
			Intent intent = getIntent();
			super.finish();
			startActivity(intent);
		} else {
			handled = false;
		}
		return handled;
	}

	private boolean startActivityFromUrl(String url) {
		boolean started;
		try {
			int splitIndex = url.indexOf('?');
			int classNameStart = "activity://".length();
			String className = url.substring(classNameStart, splitIndex);
			String params = url.substring(splitIndex + 1);
			// only a screen that others may start, or that the manifest opens to links, is started
			ActivityInfo info = getPackageManager().getActivityInfo(new ComponentName(this, className), PackageManager.GET_META_DATA);
			if (!info.exported && (info.metaData == null || !info.metaData.getBoolean(activityLinkKey))) {
				throw new ActivityNotFoundException(className + " is not opened to links");
			}
			Intent intent = new Intent(this, Class.forName(className));
			String decoded = URLDecoder.decode(params, "UTF-8");
			JSONObject jsonObject = new JSONObject(decoded);
			Iterator keys = jsonObject.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				Object value = jsonObject.get(key);
				// Integers, doubles, booleans and longs keep their type; anything else, including
				// strings and nested JSON, is put as its toString().
				if (value instanceof Integer) {
					intent.putExtra(key, ((Integer) value).intValue());
				} else if (value instanceof Double) {
					intent.putExtra(key, ((Double) value).doubleValue());
				} else if (value instanceof Boolean) {
					intent.putExtra(key, ((Boolean) value).booleanValue());
				} else if (value instanceof Long) {
					intent.putExtra(key, ((Long) value).longValue());
				} else {
					intent.putExtra(key, value.toString());
				}
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			started = true;
		} catch (Exception e) {
			e.printStackTrace();
			started = false;
		}
		return started;
	}

	private void loadInitialUrl() {
		httpClient = HttpUtil.client;
		syncCookies(httpClient);
		loadPage(url, postBody, postMode);
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean handled = true;
		if (url.startsWith("gardeto://")) {
			String command = url.substring("gardeto://".length());
			handled = handleCommand(command);
		} else if (url.startsWith("method://")) {
			String param = url.substring("method://".length());
			handled = handleMethodUrl(param);
		} else if (url.startsWith("activity://")) {
			handled = startActivityFromUrl(url);
		} else if (url.startsWith("xhttp")) {
			String target = url.substring(1);
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			Uri uri = Uri.parse(target);
			intent.setData(uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		} else {
			// Other URLs are loaded here so they stay in this view; returning true tells the
			// caller the load is already under way.
			view.loadUrl(url);
		}
		return handled;
	}

	protected boolean handleMethodUrl(String subUrl) {
		return false;

	}

	@Override
	protected final void initViews() {
		super.initViews();
		titleView = (TextView) findViewById(CommonViewIds.titleText);
		webView = (WebView) findViewById(CommonViewIds.webView);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setWebViewClient(new WebViewClientImpl(this));
		webView.getSettings().setJavaScriptEnabled(true);
		// createJsBridge can be overridden, so a subclass chooses the object the page reaches as
		// gardeto_android.
		Object jsBridge = createJsBridge();
		webView.addJavascriptInterface(jsBridge, "gardeto_android");
	}

	public final void loadJavascript(String js) {
		// evaluateJavascript exists from API 19; older versions run the code by loading a
		// javascript: URL, so f(1) becomes javascript:f(1).
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView.evaluateJavascript(js, new JsResultCallback(this));
		} else {
			StringBuilder builder = new StringBuilder();
			builder.append("javascript:");
			builder.append(js);
			webView.loadUrl(builder.toString());
		}
	}

	@Override
	protected final void initData() {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			title = extras.getString(titleKey);
			titleView.setText(title);
			url = extras.getString(urlKey);
			postBody = extras.getString(bodyKey);
			postMode = extras.getBoolean(postModeKey);
			marketId = extras.getInt(marketIdKey);
		}
	}
	protected Object createJsBridge() {
		return new WebJsBridge(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadInitialUrl();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		
		Object originalUrl = webView.getOriginalUrl();
		// Reloads only when the view reports no original URL and zero progress, so a page that was
		// already shown is left as it was.
		if(originalUrl == null && webView.getProgress() == 0) {
			loadInitialUrl();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
