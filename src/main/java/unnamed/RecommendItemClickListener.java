/*
 * Forwards a tap on a row of the recommended apps list to the activity's openMarket.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import d.DefaultRecommendAppsActivity;

/**
 * おすすめアプリ一覧からアプリがクリックされたことを
 * 検知するリスナーです。
 */
public final class RecommendItemClickListener implements AdapterView.OnItemClickListener
{
    /**
     * リスナーの内部参照用です。
     */
    final DefaultRecommendAppsActivity activity;

    public RecommendItemClickListener(DefaultRecommendAppsActivity defaultRecommendAppsActivity)
    {
        this.activity = defaultRecommendAppsActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position is the zero-based index of the tapped row in the adapter, so the first row
        // passes 0. The row view and id are not used.
        this.activity.openMarket(position);
    }

}
