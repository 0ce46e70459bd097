/*
 * Keeps the product catalog as a single shared instance built on PreferenceCache. Each time data
 * is loaded or saved, it rebuilds its indexes from a JSON array of item rows. An item's name is
 * read as a comma-separated list of category tokens. Each item is filed under every token in
 * byCategory, and also in featured when isNew is set and in special when isSpecial is set.
 * Purchasable, non-hidden items are also kept by id. findItems answers queries from these maps.
 * The indexes are replaced as a whole by initMaps before each reload.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.StringTokenizer;

import org.json.nemodigm.JSONArray;

public final class ProductCatalog extends PreferenceCache {
    /**
     * Every visible item added, in insertion order.
     */
    private ArrayList<ProductItem> allItems;
    /**
     * Only purchasable, non-hidden items, keyed by itemId; a later item with the same id replaces
     * the earlier one.
     */
    private LinkedHashMap<String, ProductItem> byId;
    /**
     * One list per category token; an item listed under several tokens appears in several lists.
     */
    private LinkedHashMap<String, ArrayList<ProductItem>> byCategory;
    /**
     * Items whose isNew flag is set, per category token.
     */
    private LinkedHashMap<String, ArrayList<ProductItem>> featured;
    /**
     * Items whose isSpecial flag is set, per category token.
     */
    private LinkedHashMap<String, ArrayList<ProductItem>> special;

    private static ProductCatalog instance = null;
    private static final ArrayList<ProductItem> EMPTY = new ArrayList(0);

    private ProductCatalog(Context context) {
        super(context);
        initMaps();
    }

    /**
     * Only the context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static synchronized ProductCatalog getInstance(Context context) {
        if (instance == null) {
            instance = new ProductCatalog(context);
        }
        return instance;
    }

    /**
     * StringTokenizer skips empty tokens, so the name "a,,b" files the item under "a" and "b". An
     * item whose name has no tokens lands only in allItems, plus byId if it qualifies. A repeated
     * token such as "a,a" adds the item to that list twice.
     */
    private void addItem(ProductItem item) {
        allItems.add(item);
        StringTokenizer tokenizer = new StringTokenizer(item.name, ",");
        while (tokenizer.hasMoreTokens()) {
            String category = tokenizer.nextToken();
            ArrayList<ProductItem> list = byCategory.get(category);
            ArrayList bucket;
            if (list == null) {
                bucket = new ArrayList();
                byCategory.put(category, bucket);
            } else {
                bucket = list;
            }
            bucket.add(item);
            if (item.isNew) {
                list = featured.get(category);
                bucket = list;
                if (list == null) {
                    bucket = new ArrayList();
                    featured.put(category, bucket);
                }
                bucket.add(item);
            }
            if (item.isSpecial) {
                list = special.get(category);
                bucket = list;
                if (list == null) {
                    bucket = new ArrayList();
                    special.put(category, bucket);
                }
                bucket.add(item);
            }
        }
        // Hidden items are already dropped by loadItems and addItems, so in practice only
        // isPurchasable decides here.
        if ((item.isPurchasable) && (!item.isHidden)) {
            byId.put(item.itemId, item);
        }
    }

    /**
     * Each element must be an array row in the positional layout that ProductItem's JSON
     * constructor reads.
     */
    private void loadItems(JSONArray itemData) {
        int len = itemData.length();
        for (int i = 0; i < len; i++) {
            ProductItem product = new ProductItem(itemData.optJSONArray(i));

            if (!product.isHidden) {
                addItem(product);
            }
        }
    }

    /**
     * Called before each reload so that items from earlier loads are not indexed twice.
     */
    private void initMaps() {
        allItems = new ArrayList();
        byId = new LinkedHashMap();
        byCategory = new LinkedHashMap();
        featured = new LinkedHashMap();
        special = new LinkedHashMap();
    }

    @Override
    protected final String getPrefName() {
        return "22";
    }

    /**
     * Types 0 and 3 return byCategory items for each requested token. Purchasable items with
     * priceType 0 or 2 are left out when PurchaseManager reports them as restorable. Type 4
     * returns the featured lists, and any other type returns an empty list. Results follow token
     * order, so with categories "a,b" an item filed under both tokens appears twice.
     */
    public final ArrayList<ProductItem> findItems(int type, String categories) {
        StringTokenizer tokenizer = new StringTokenizer(categories, ",");
        ArrayList<ProductItem> result = new ArrayList();

        if (type != 0 && type != 3) {
            if (type == 4) {

                while (tokenizer.hasMoreTokens()) {
                    String category = tokenizer.nextToken();
                    ArrayList<ProductItem> arr = featured.get(category);
                    if (arr != null) {
                        result.addAll(arr);
                    }
                }
            }
        } else while (tokenizer.hasMoreTokens()) {
            String cat = tokenizer.nextToken();
            ArrayList<ProductItem> arr = byCategory.get(cat);
            if (arr != null) {
                int al = arr.size();

                for (int i = 0; i < al; i++) {
                    ProductItem productItem = arr.get(i);
                    if (productItem.isPurchasable) {
                        String ivId = productItem.itemId;
                        boolean purchased;
                        switch (productItem.priceType) {
                            case 0:
                            case 2:
                                // Only price types 0 and 2 are checked against store 0's
                                // restorable purchases; other purchasable items are always
                                // included.
                                PurchaseManager manager = PurchaseManager.getInstance(context, 0);
                                purchased = manager.hasRestorable(ivId);
                                break;
                            default:
                                purchased = false;
                                break;
                        }

                        if (!purchased) {
                            result.add(productItem);
                        }
                    } else {
                        result.add(productItem);
                    }
                }
            }
        }

        return result;
    }

    @Override
    public final void save(Context context, int version, JSONArray itemData) {
        // The parent stores the data first, then the indexes are rebuilt from the same array.
        super.save(context, version, itemData);
        initMaps();
        loadItems(itemData);
    }

    /**
     * Appends without clearing, so items already in the catalog are indexed again.
     */
    public final void addItems(ArrayList<ProductItem> itemList) {
        int count = itemList.size();
        for (int i = 0; i < count; i++) {
            ProductItem product = itemList.get(i);
            if (!product.isHidden) {
                addItem(product);
            }
        }
    }

    /**
     * True only once at least one category token has been indexed, so items with empty names don't
     * count.
     */
    public final boolean hasItems() {
        return byCategory.size() > 0;
    }

    @Override
    public final boolean load(Context context) {
        // The indexes are rebuilt from the inherited data only when the parent load succeeds;
        // otherwise the current indexes stay as they are.
        boolean loaded = super.load(context);
        if (loaded) {
            initMaps();
            loadItems(data);
        }
        return loaded;
    }

    /**
     * Returns the internal map itself, so any change the caller makes alters the catalog.
     */
    public final LinkedHashMap<String, ProductItem> getItemsById() {
        return byId;
    }
}
