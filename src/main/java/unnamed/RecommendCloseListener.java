/*
 * Click listener that finishes the DefaultRecommendAppsActivity it holds, closing the recommended
 * apps screen from whatever view it is attached to.
 */
package unnamed;

import android.view.View;

import d.DefaultRecommendAppsActivity;

/**
 * おすすめアプリ一覧の画面を閉じる処理を担当するリスナーです。
 */
public final class RecommendCloseListener implements View.OnClickListener
{
    /**
     * リスナーの内部参照用です。
     */
    final DefaultRecommendAppsActivity activity;

    public RecommendCloseListener(DefaultRecommendAppsActivity defaultRecommendAppsActivity)
    {
        this.activity = defaultRecommendAppsActivity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.finish();
    }

}
