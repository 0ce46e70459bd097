/*
 * Lists recommended apps and opens the chosen one through a view intent. onCreate reads the market
 * id, loads the items from WeightedItemManager, and builds the list with an adapter that also
 * receives a locale code. openMarket turns a list position into a URL for that market id.
 */
package d;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.CommonViewIds;
import unnamed.LocaleResolver;
import unnamed.RecommendedApp;
import unnamed.RecommendAppAdapter;
import unnamed.RecommendCloseListener;
import unnamed.RecommendItemClickListener;
import unnamed.RecommendWebLayoutIds;
import unnamed.WeightedItemManager;

public class DefaultRecommendAppsActivity extends Activity
{
	public static String EXTRA_MARKET_ID_KEY = "intent_key_market_id";
	protected ArrayList<RecommendedApp> apps;
	protected int marketId;
	protected RecommendAppAdapter adapter;
	protected ListView listView;
	
	/**
	 * position must index into apps, the same list given to the adapter, or get() throws
	 * IndexOutOfBoundsException.
	 */
	public final void openMarket(int position) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(apps.get(position).buildUrl(marketId)));
		startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// marketId stays 0 both when there are no extras and when the key is absent.
			marketId = extras.getInt(EXTRA_MARKET_ID_KEY, 0);
		}
		// Loaded before the layout is set, so the adapter built below already has its data.
		apps = WeightedItemManager.getInstance(this, true).getItems();
		setContentView(RecommendWebLayoutIds.recommendAppsLayout);
		((Button)findViewById(CommonViewIds.closeButton)).setOnClickListener(new RecommendCloseListener(this));
		listView = (ListView) findViewById(CommonViewIds.appList);
		LocaleResolver resolver = LocaleResolver.getInstance(this);
		int localeCode = resolver.codeFor(resolver.getLocale());
		adapter = new RecommendAppAdapter(this, RecommendWebLayoutIds.recommendAppItemLayout, apps, localeCode);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RecommendItemClickListener(this));
	}
	@Override
	protected void onPause() {
		super.onPause();
		System.gc();
	}
}
