package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Locale;

import org.json.nemodigm.JSONArray;

/**
 * Default list view. It inflates the layout named by listLayoutResName, fills the ListView through
 * ItemListAdapter, and appends a retry footer.
 */
public class StoreListView extends StoreListBase {

    private LinearLayout footerView;
    protected LinearLayout contentLayout;
    protected Button closeButton;
    /**
     * Layout names are resolved at run time, so subclasses can point them at other layouts.
     */
    protected String listLayoutResName = "iap_list_view";
    protected String itemLayoutResName = "iap_item_view";

    public StoreListView()
    {
    }

    public StoreListView(Activity activity, Bundle extras)
    {
        super(activity, extras);
    }

    /**
     * The footer is visible (0) only while the manager reports a pending purchase for listKey;
     * otherwise it is gone (8).
     */
    void updateFooterVisibility()
    {
        Context context = this.activity;
        PurchaseManager.getInstance(context, this.storeId);

        PurchaseManager.isAvailable();

        Context context1 = this.activity;
        PurchaseManager purchaseManager = PurchaseManager.getInstance(context1, this.storeId);
        String listKey = this.listKey;
        boolean hasPendingPurchase = purchaseManager.hasPendingPurchase(listKey);

        if (hasPendingPurchase)
            this.footerView.setVisibility(View.VISIBLE);
        else
            this.footerView.setVisibility(View.GONE);
        return;
    }

    /**
     * Loads the catalog if it is empty, then asks the manager to restore or purchase. On success
     * the listener requests a sync. When the call returns false, the footer is refreshed and the
     * unavailable message is shown.
     */
    public final void purchase(String itemId) {
        Context context = this.activity;

        PurchaseManager purchaseManager = PurchaseManager.getInstance(context, this.storeId);
        Context catalogContext = this.activity;

        ProductCatalog catalog = ProductCatalog.getInstance(catalogContext);
        boolean hasItems = catalog.hasItems();

        if (!hasItems) {
            Context loadContext = this.activity;
            catalog.load(loadContext);
        }

        ShopPurchaseListener listener = new ShopPurchaseListener(this);

        JSONArray pendingItems = new JSONArray();

        String productId = this.productId;

        boolean restored = purchaseManager.restoreOrPurchase(this.activity, productId, itemId, listener);

        if (!restored) {
            Context context2 = this.activity;
            Resources resources = context2.getResources();
            int resourceId = StoreStringIds.purchaseUnavailableMessage;

            String text = resources.getString(resourceId);

            updateFooterVisibility();

            ToastHelper.showToast(this.activity.getApplicationContext(), text, false);
        }
    }

    @Override
    public void release() {
        super.release();
        this.closeButton = null;
    }

    @Override
    public boolean buildView() {
        int resId = getLayoutResId();
        // A result of 0 means no layout has that name. No view is built, so loadItems fires no
        // onViewReady.
        if (resId <= 0) {
            return false;
        }

        Context applicationContext = this.activity.getApplicationContext();
        LayoutInflater layoutInflater = LayoutInflater.from(applicationContext);

        boolean attachToRoot = false;
        // Inflated without a parent, so the root stays detached until the callback places it.
        ViewGroup rootView = (ViewGroup) layoutInflater.inflate(resId, null, attachToRoot);
        this.rootView = rootView;

        int contentLayoutId = StoreViewIds.contentLayout;
        View contentView = rootView.findViewById(contentLayoutId);
        this.contentLayout = ((LinearLayout) contentView);

        int closeButtonId = StoreViewIds.closeButton;
        View closeButtonView = rootView.findViewById(closeButtonId);
        Button button = (Button) closeButtonView;
        this.closeButton = button;

        if (this.closeButton != null) {
            button.setOnClickListener(new FinishOnClickListener(this));
        }

        int listViewId = StoreViewIds.listView;
        View listView = rootView.findViewById(listViewId);
        ListView lv = (ListView) listView;
        this.listView = lv;
        // A layout without the list view returns false, even though rootView has already been set.
        if (lv != null) {
            Context applicationContext2 = this.activity.getApplicationContext();
            int pageIndex = this.pageIndex;
            ArrayList<ProductItem> items = this.items;
            String itemLayoutName = this.itemLayoutResName;
            int currentType = this.currentType;
            // currentType becomes the adapter's variant index.
            boolean showRank = this.showRank;

            ItemListAdapter adapter = new ItemListAdapter(applicationContext2, pageIndex, items, itemLayoutName, currentType, showRank);
            this.listView.setAdapter(adapter);
            this.listView.setOnItemClickListener(new ItemClickListener(this));

            int footerResId = StoreLayoutIds.footerLayout;
            Context footerContext = this.activity;
            LayoutInflater footerInflater = LayoutInflater.from(footerContext);
            LinearLayout footer = (LinearLayout) footerInflater.inflate(footerResId, null, attachToRoot);
            this.footerView = footer;
            int retryButtonId = StoreViewIds.retryButton;
            View retryView = this.footerView.findViewById(retryButtonId);
            ImageView retryButton = (ImageView) retryView;
            retryButton.setOnClickListener(new RetryOnClickListener(this));

            // The footer goes into the content layout, not into the ListView's footer.
            this.contentLayout.addView(this.footerView);

            updateFooterVisibility();

            return true;
        }

        return false;
    }

    /**
     * Returns 0 when no layout has that name.
     */
    protected int getLayoutResId() {
        Resources resources = this.activity.getResources();
        String name = this.listLayoutResName;
        String defType = "layout";
        String packageName = this.activity.getPackageName();
        int resId = resources.getIdentifier(name, defType, packageName);
        return resId;
    }

    /**
     * The store type is the locale code. The adapter uses it to pick label, subtitle and image
     * entries.
     */
    @Override
    protected final int getStoreType() {
        Context context = this.activity;
        LocaleResolver localeResolver = LocaleResolver.getInstance(context);

        String locale = localeResolver.getLocale();
        int type = localeResolver.codeFor(locale);
        return type;
    }
}
