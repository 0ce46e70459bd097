package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

import org.json.nemodigm.JSONArray;
import org.json.nemodigm.JSONException;

/**
 * Base for a store item list. It reads its settings from a launch Bundle, loads items from the
 * catalog, and checks featured stock, quantity and rank before handing a purchase to the purchase
 * manager. Subclasses build the view and supply the store type.
 */
public abstract class StoreListBase
{
    protected Activity activity;
    protected ViewGroup rootView;
    protected ListView listView;
    protected ArrayList<ProductItem> items;
    protected JSONArray pendingItems;
    protected String productId;
    protected String listKey;
    protected int pageIndex = 0;
    protected boolean useCache;
    protected boolean ready;
    protected boolean completed;
    protected int currentType;
    protected boolean showRank;
    protected int unitCount;
    protected int userCount;
    protected ResultCallback callback;
    protected int storeId;
    protected JSONArray jsonItems;

    /**
     * The listener holds this list so that sync results can refresh the counters and reload the
     * items.
     */
    private SyncCallback syncListener = new SyncRefreshListener(this);

    public StoreListBase() {
    }

    /**
     * Same as calling init. The activity must be non-null, because most methods reach resources
     * and the application context through it.
     */
    public StoreListBase(final Activity activity, Bundle extras) {
        init(activity, extras);
    }

    /**
     * Replaces the item list from the catalog. A null or empty result returns early, so no view is
     * built and no callback fires.
     */
    private void loadItems(final int pageIndex, String key) {
        Context applicationContext = this.activity.getApplicationContext();
        ProductCatalog catalog = ProductCatalog.getInstance(applicationContext);
        items = catalog.findItems(pageIndex, key);

        if (items == null || items.size() <= 0) {
            return;
        }

        // onViewReady fires only when the subclass built its view; rootView is whatever buildView
        // set.
        if (buildView()) {
            if (this.callback != null)
                this.callback.onViewReady(this.rootView);
            return;
        }

        if (this.callback != null) {
            ResultCallback callback = this.callback;
        }
        return;
    }

    /**
     * Shows a short toast for a failure code: 0 for featured stock, 1 for quantity, 2 for rank.
     * These match the codes purchaseItem passes to onFailure. Any other value shows nothing.
     */
    public final void showToast(int type) {
        switch (type)
        {
            case 0:
            {
                Context context = this.activity;
                Resources resources = context.getResources();
                int resourceId = StoreStringIds.noItemsMessage;

                String text = resources.getString(resourceId);
                // Duration 0 is Toast.LENGTH_SHORT.
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(this.activity, text, duration);

                toast.show();
            }
            break;

            case 1:
            {
                Context context = this.activity;
                Resources resources = context.getResources();
                int resourceId = StoreStringIds.quantityRequiredMessage;

                String text = resources.getString(resourceId);
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(this.activity, text, duration);

                toast.show();
            }
            break;

            case 2:
            {
                Context context1 = this.activity;
                Resources resources1 = context1.getResources();
                int resourceId1 = StoreStringIds.rankRequiredMessage;

                String text = resources1.getString(resourceId1);

                Context context2 = this.activity;
                Resources resources2 = context2.getResources();
                int resourceId2 = StoreStringIds.rankRequiredDetail;

                String text2 = resources2.getString(resourceId2);
                // The rank toast joins two resource strings with a single space.
                text = text + " " + text2;
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(this.activity, text, duration);

                toast.show();
            }
            break;
        };

        return;
    }

    /**
     * Hook for price type 3. The default does nothing.
     */
    protected void onItemPurchased(ProductItem item)
    {
    }

    public final void setCallback(ResultCallback callback)
    {
        this.callback = callback;
    }

    /**
     * Settings are read under numeric string keys. With null extras only the activity is set, so
     * productId stays null and load() returns at once.
     */
    public final void init(Activity activity, Bundle extras) {
        this.activity = activity;

        if (extras != null) {
            this.productId = extras.getString("0");
            this.listKey = extras.getString("3");
            this.pageIndex = extras.getInt("5", 0);
            this.useCache = extras.getBoolean("6", false);

            int storeId = extras.getInt("15", 0);
            this.storeId = storeId;
            // The store type is computed after the activity is assigned, because the subclass
            // reads the locale through it.
            int currentType = getStoreType();
            this.currentType = currentType;

            // Invalid JSON is ignored and leaves jsonItems unchanged, which is null on a first
            // init.
            String jsonStr = extras.getString("9");
            try {
                if (jsonStr != null)
                    this.jsonItems = new JSONArray(jsonStr);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Releases the purchase manager for this store, optionally shows the saved toast, then reports
     * success.
     */
    protected void saveAndNotify(boolean hasMessage) {
        Context context1 = this.activity;
        PurchaseManager purchaseManager = PurchaseManager.getInstance(context1.getApplicationContext(), this.storeId);

        Context context2 = this.activity.getApplicationContext();
        String productId = this.productId;
        String listKey = this.listKey;
        int pageId = this.pageIndex;
        JSONArray pendingItems = this.pendingItems;
        JSONArray jsonItems = this.jsonItems;
        purchaseManager.release(context2);

        if (hasMessage) {
            String message = this.activity.getApplicationContext().getResources().getString(StoreStringIds.savedMessage);
            ToastHelper.showToast(this.activity.getApplicationContext(), message, true);
        }
        if (this.callback != null)
            this.callback.onSuccess();
    }

    /**
     * Checks run in a fixed order: featured stock, then units, then rank. The first failing check
     * reports its code to the callback and returns an empty string. After that, the item is
     * recorded as pending JSON and dispatched on its price type.
     */
    protected final String purchaseItem(ProductItem item)
    {
        String itemId = "";

        if (item.isFeatured)
        {
            Context context = this.activity.getApplicationContext();
            IntCounterStore counterStore = IntCounterStore.getInstance(context);

            int category = item.category;

            // For featured items, stored counts are summed over every item with the same name and
            // description. Each count is keyed by that match's category as a decimal string.
            // Example: matches with categories 3 and 7 holding 0 and 2 give a total of 2, so the
            // check passes. A null name or description never matches, so the total stays 0 and the
            // check fails.
            int totalCount = 0;
            for (int i = 0; i < this.items.size(); i++) {
                ProductItem productItem = this.items.get(i);

                String originalName = item.name;
                String newName = productItem.name;

                String originalDescription = item.description;
                String newDescription = productItem.description;

                if ((originalName != null) && (originalName.equals(newName)) && (originalDescription != null) && (originalDescription.equals(newDescription)))
                {
                    int count = counterStore.getCount("" + productItem.category);
                    totalCount += count;
                }
            }

            if (totalCount <= 0)
            {
                if (this.callback != null)
                {
                    this.callback.onFailure(0);
                }
                return itemId;
            }
        }

        // A requirement of 0 or less skips this check. unitCount is the value refreshCounts last
        // read under "b", and is 0 until then.
        int userCount = unitCount;
        int quantity = item.quantity;

        if ((quantity > 0) && (userCount < quantity))
        {
            if (this.callback != null)
                this.callback.onFailure(1);
            return itemId;
        }

        // The rank check works the same way, comparing against userCount as read under "c".
        int userRank = this.userCount;
        int rank = item.rank;

        if ((rank > 0) && (userRank < rank))
        {
            if (this.callback != null)
                this.callback.onFailure(2);
            return itemId;
        }

        itemId = item.itemId;
        Context context = this.activity;
        LocaleResolver localeResolver = LocaleResolver.getInstance(context);
        String locale = localeResolver.getLocale();
        // The pending JSON uses the current locale's code. It is stored before dispatch, so it is
        // set even if the purchase fails.
        JSONArray jsonArray = item.toJsonArray(localeResolver.codeFor(locale));
        this.pendingItems = jsonArray;

        int priceType = item.priceType;

        // Types 0 and 2 go to the purchase manager, 1 saves locally, and 3 goes to
        // onItemPurchased. Other values do nothing more.
        switch (priceType)
        {
            case 0:
            case 2:
            {
                if ((this.productId != null) || (itemId != null))
                {
                    try
                    {
                        Context context3 = this.activity.getApplicationContext();
                        PurchaseManager purchaseManager = PurchaseManager.getInstance(context3, this.storeId);

                        // onSuccess fires only when the manager returns true. A false result
                        // reports nothing.
                        boolean result = purchaseManager.purchaseItem(this.activity, this.productId, priceType, itemId, this.pageIndex, this.pendingItems, this.jsonItems, this.completed);

                        if ((result) && (this.callback != null))
                            this.callback.onSuccess();
                    }
                    catch (Exception e) {
                        // Any exception from the purchase shows a non-cancelable dialog with the
                        // application's icon and name. Its positive button (-1 is
                        // DialogInterface.BUTTON_POSITIVE) uses the platform OK string.
                        Resources resources = this.activity.getResources();
                        int id = StoreStringIds.purchaseErrorMessage;
                        String message = resources.getString(id);

                        Context appContext = this.activity.getApplicationContext();
                        int icon = appContext.getApplicationInfo().icon;

                        String name = appContext.getApplicationInfo().name;

                        Resources resources2 = appContext.getResources();
                        int okId = android.R.string.ok;
                        String okString = resources2.getString(okId);

                        AlertDialog dialog = new AlertDialog.Builder(this.activity).create();

                        DialogInterface.OnClickListener listener = new DialogButtonListener();
                        dialog.setCancelable(false);
                        dialog.setIcon(icon);
                        dialog.setTitle(name);
                        dialog.setMessage(message);
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, okString, listener);
                        dialog.show();
                    }
                }
            }
            break;

            case 1:
                saveAndNotify(item.isFeatured);
                break;

            case 3:
                onItemPurchased(item);
        };

        return "";
    }

    /**
     * Drops the view and activity references. After this, methods that reach the activity cannot
     * run.
     */
    public void release()
    {
        this.activity = null;
        this.rootView = null;
        this.listView = null;
    }

    protected abstract boolean buildView();

    public final Context getActivity()
    {
        return this.activity;
    }

    protected final void markReady() {
        this.ready = true;
    }

    protected final void markCompleted() {
        this.completed = true;
    }

    public final boolean isCompleted() {
        return this.completed;
    }

    /**
     * Without a productId nothing happens. In cache mode, items are shown if ready is set;
     * otherwise a sync is requested first. Without cache mode, the first catalog item is purchased
     * at once and no view is built.
     */
    public final void load() {
        if (this.productId == null)
            return;
        if (this.useCache) {
            if (this.ready)
                loadItems(this.pageIndex, this.listKey);
            else
                requestSync();
        } else {
            Context context = this.activity.getApplicationContext();

            ProductCatalog productCatalog = ProductCatalog.getInstance(context);
            this.items = productCatalog.findItems(this.pageIndex, this.listKey);

            if (this.items != null) {
                int size = this.items.size();

                if (size > 0) {
                    ProductItem productItem = this.items.get(0);
                    purchaseItem(productItem);
                }
            }
        }
    }

    /**
     * Does nothing once ready. Otherwise it requests statistics, and the sync listener reloads
     * counters and items whatever the outcome.
     */
    public final void requestSync() {
        if (this.ready) {
            return;
        }
        Context context = this.activity;

        Context applicationContext = context.getApplicationContext();
        AccountStore accountStore = AccountStore.getInstance(applicationContext);

        ServerClient client = ServerClient.getInstance(0, applicationContext, accountStore);
        SyncCallback listener = this.syncListener;

        int categoryId = 0;

        client.requestStatistics(listener, 0, categoryId);
    }

    protected abstract int getStoreType();

    /**
     * Both counters are read before reloading, so the requirement checks use fresh values.
     */
    protected final void refreshCounts() {
        Context context = this.activity;

        unitCount = KeyCounterStore.getInstance(context.getApplicationContext()).getCount("b");
        Context context2 = this.activity;

        userCount = KeyCounterStore.getInstance(context2.getApplicationContext()).getCount("c");
        loadItems(this.pageIndex, this.listKey);
    }
}
