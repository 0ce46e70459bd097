/*
 * Bundles a view and a boxed flag for a deferred setEnabled. The flag is unboxed automatically in
 * run, so a null flag throws NullPointerException only then, not at construction.
 */
package unnamed;

import android.view.View;

import com.gardeto.reward.AbstractRewardForBonusCoinActivity;

/**
 * ボタンなどのViewの活性状態を切り替えるためのメソッドを保持するクラスです。
 */
public final class EnableRewardViewRunnable implements Runnable
{
    private final View view;
    private final Boolean enabled;
    /**
     * Stored but never read by run.
     */
    final AbstractRewardForBonusCoinActivity activity;

    /**
     * 渡されたViewの活性状態を切り替えるためのメソッドを生成します。
     * @param targetView 対象となるView
     * @param enableFlag 活性状態に指定するboolean値
     */
    public EnableRewardViewRunnable(AbstractRewardForBonusCoinActivity rewardActivity, View targetView, Boolean enableFlag)
    {
        this.activity = rewardActivity;
        this.view = targetView;
        this.enabled = enableFlag;
    }

    @Override
    public final void run()
    {
        view.setEnabled(enabled);
    }
}
