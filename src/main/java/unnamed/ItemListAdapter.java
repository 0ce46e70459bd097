package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Renders store items. A row is dimmed when its featured, quantity or rank requirement is unmet,
 * using the same rules as StoreListBase.purchaseItem.
 */
public final class ItemListAdapter extends BaseAdapter
{
    protected ArrayList<ProductItem> items;
    protected Context context;
    protected int layoutResId = -1;
    protected int pageIndex;
    protected LayoutInflater inflater = null;
    protected int variantIndex;
    protected boolean showRank;

    /**
     * The layout name is resolved once here. An unknown name gives 0, and getView cannot inflate
     * rows.
     */
    public ItemListAdapter(Context context, int pageIndex, ArrayList<ProductItem> itemData, String layoutResName, int variantIndex, boolean showRank)
    {
        this.context = context;
        this.pageIndex = pageIndex;
        this.items = itemData;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        this.inflater = layoutInflater;

        int resId = this.context.getResources().getIdentifier(layoutResName, "layout", this.context.getPackageName());

        this.layoutResId = resId;
        this.variantIndex = variantIndex;
        this.showRank = showRank;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        Object item = this.items.get(position);
        return item;
    }

    /**
     * The position is used as the id, so ids do not stay with items when the list changes.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // Recycled rows keep their earlier state, so each text, color and alpha below is set on
        // both the met and unmet branches.
        if (convertView == null)
        {
            int resId = this.layoutResId;

            boolean attachToRoot = false;

            convertView = this.inflater.inflate(resId, parent, attachToRoot);
        }

        Resources resources = this.context.getResources();
        int id = StoreStringIds.rankSuffix;

        String rankSuffix = resources.getString(id);

        ProductItem item = (ProductItem)this.items.get(position);

        String itemName = item.name;
        String itemDescription = item.description;

        boolean itemAccessible = true;

        // Uses the same featured stock sum as purchaseItem. A total of zero dims the row.
        if (item.isFeatured)
        {
            IntCounterStore counterStore = IntCounterStore.getInstance(this.context);
            int totalCount = 0;

            for (int i = 0; i < this.items.size(); i++) {
                ProductItem productItem = (ProductItem)this.items.get(i);

                String newItemName = productItem.name;
                String newItemDescription = productItem.description;

                if ((itemName != null) && (itemName.equals(newItemName)) && (itemDescription != null) && (itemDescription.equals(newItemDescription)))
                {
                    int matchingCount = counterStore.getCount("" + productItem.category);
                    totalCount += matchingCount;
                }
            }

            if (totalCount <= 0)
                itemAccessible = false;
        }

        int quantityRequirement = item.quantity;
        // Counters are read fresh from the store here, while purchaseItem uses the values cached
        // by refreshCounts. The two can differ until the next refresh.
        if (itemAccessible && quantityRequirement > 0)
        {
            KeyCounterStore keyCounterStore = KeyCounterStore.getInstance(this.context);
            String quantityStoreKey = "b";
            int quantityCount = keyCounterStore.getCount(quantityStoreKey);

            if (quantityCount < quantityRequirement)
                itemAccessible = false;
        }

        int rankRequirement = item.rank;
        if (itemAccessible && rankRequirement > 0)
        {
            KeyCounterStore keyCounterStore = KeyCounterStore.getInstance(this.context);
            String rankStoreKey = "c";
            int rankCount = keyCounterStore.getCount(rankStoreKey);

            if (rankCount < rankRequirement)
                itemAccessible = false;
        }

        int labelTextId = StoreViewIds.labelText;
        View labelView = convertView.findViewById(labelTextId);
        TextView labelTextView = (TextView)labelView;

        int itemTextId = StoreViewIds.itemText;
        View itemTextView = convertView.findViewById(itemTextId);
        TextView itemText = (TextView)itemTextView;

        int priceTextId = StoreViewIds.priceText;
        View priceTextView = convertView.findViewById(priceTextId);
        TextView priceText = (TextView)priceTextView;

        int itemImageId = StoreViewIds.itemImage;
        View imageView = convertView.findViewById(itemImageId);
        ImageView itemImage = (ImageView)imageView;

        int infoTextId = StoreViewIds.infoText;
        View infoTextView = convertView.findViewById(infoTextId);
        TextView infoText = (TextView)infoTextView;

        if (labelTextView != null)
        {
            String[] labels = item.labels;
            int length = labels.length;
            // variantIndex picks a per-locale entry, and an out-of-range index falls back to 0.
            // Example: with 3 labels and index 5, labels[0] is shown.
            int labelIndex = this.variantIndex;

            if (labelIndex >= length)
            {
                labelIndex = 0;
            }

            labelTextView.setText(labels[labelIndex]);

            if (itemAccessible != true) {
                int textColor = labelTextView.getCurrentTextColor();

                // Unmet rows get alpha 128, about half opacity, with the RGB kept. Example:
                // 0xFF336699 becomes 0x80336699. The 255 branch restores colors a recycled row may
                // have dimmed.
                int argb = Color.argb(128, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
                labelTextView.setTextColor(argb);
            } else {
                int textColor = labelTextView.getCurrentTextColor();

                int argb = Color.argb(255, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
                labelTextView.setTextColor(argb);
            }
        }

        if (infoText != null) {
            String[] subtitles = item.subtitles;
            int length = subtitles.length;

            int index = this.variantIndex;
            if (index >= length) {
                index = 0;
            }

            infoText.setText(subtitles[index]);

            if (itemAccessible != true) {
                int textColor = infoText.getCurrentTextColor();

                int argb = Color.argb(128, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
                infoText.setTextColor(argb);
            } else {
                int textColor = infoText.getCurrentTextColor();

                int argb = Color.argb(255, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
                infoText.setTextColor(argb);
            }
        }

        String[] imageUrls = item.images;
        int length = imageUrls.length;
        int imageIndex = this.variantIndex;

        if (imageIndex >= length)
            imageIndex = 0;
        String selectedImageUrl = imageUrls[imageIndex];
        int variantIndex = this.variantIndex;

        String itemUrl = item.getUrl(variantIndex);

        // A "-" image entry marks an item without an image. Price and image are made INVISIBLE
        // (4), so they keep their space.
        if (selectedImageUrl.equals("-"))
        {
            if (priceText != null) {
                priceText.setVisibility(View.INVISIBLE);
            }
            if (itemImage != null) {
                itemImage.setVisibility(View.INVISIBLE);
            }
            if (itemText != null)
            {
                boolean hideImage = false;

                boolean featured = item.isFeatured;
                if (featured)
                {
                    int rank = item.rank;
                    boolean showRank = this.showRank;
                    // For featured items, rank 0 in showRank mode, or a "-" URL, hides the image
                    // and clears the item text instead of setting it.
                    if ((showRank) && (rank == 0))
                    {
                        hideImage = true;
                    }
                    else
                    {
                        int index = this.variantIndex;
                        String variantUrl = item.getUrl(index);

                        boolean empty = variantUrl.equals("-");
                        if (empty)
                        {
                            hideImage = true;
                        }
                    }
                }

                if (hideImage)
                {
                    itemImage.setVisibility(View.INVISIBLE);
                    itemText.setText("");
                }
                else if (this.showRank)
                {
                    int rank = item.rank;

                    // The rank is followed by the localized suffix string. For example, rank 5
                    // shows as "5" plus that suffix.
                    itemText.setText(rank + rankSuffix);
                }
                else
                {
                    int index = this.variantIndex;
                    String variantUrl = item.getUrl(index);

                    itemText.setText(variantUrl);
                }

                if (itemAccessible != true) {
                    int textColor = itemText.getCurrentTextColor();

                    int argb = Color.argb(128, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
                    itemText.setTextColor(argb);
                } else {
                    int textColor = itemText.getCurrentTextColor();

                    int argb = Color.argb(255, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
                    itemText.setTextColor(argb);
                }
            }
        } else {
            if (priceText != null)
            {
                priceText.setVisibility(View.VISIBLE);
                boolean showRank = this.showRank;
                if (showRank)
                {
                    int rank2 = item.rank;
                    priceText.setText(rank2 + rankSuffix);
                }
                else
                {
                    priceText.setText(itemUrl);
                }

                if (itemAccessible != true) {
                    int textColor = priceText.getCurrentTextColor();

                    int argb = Color.argb(128, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
                    priceText.setTextColor(argb);
                } else {
                    int textColor = priceText.getCurrentTextColor();

                    int argb = Color.argb(255, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
                    priceText.setTextColor(argb);
                }
            }
            if (itemText != null) {
                itemText.setVisibility(View.VISIBLE);
                itemText.setText(selectedImageUrl);
                if (itemAccessible != true) {
                    int textColor = itemText.getCurrentTextColor();

                    int argb = Color.argb(128, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
                    itemText.setTextColor(argb);
                } else {
                    int textColor = itemText.getCurrentTextColor();

                    int argb = Color.argb(255, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
                    itemText.setTextColor(argb);
                }
            }
            if (itemImage != null)
            {
                itemImage.setVisibility(View.VISIBLE);

                boolean restricted = itemAccessible != true;
                if (restricted)
                {
                    // ImageView.setAlpha(int) takes 0 to 255, so 128 is half transparent.
                    itemImage.setAlpha(128);
                }
                else
                {
                    itemImage.setAlpha(255);
                }

            }

        }

        return convertView;
    }
}
