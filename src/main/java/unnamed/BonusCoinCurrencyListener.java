/*
 * Forwards Tapjoy's earned-currency callback to the reward activity as onContentReady. The
 * currency name and amount are dropped, so any amount, zero included, triggers the same call.
 */
package unnamed;

import com.gardeto.reward.AbstractRewardForBonusCoinActivity;
import com.tapjoy.TJEarnedCurrencyListener;

/**
 * tapjoyのコイン取得結果を取得するコールバックを担当するリスナーです。
 */
public final class BonusCoinCurrencyListener implements TJEarnedCurrencyListener
{
    final AbstractRewardForBonusCoinActivity activity;

    /**
     * 親アクティビティを指定してリスナーを生成します。
     * @param activity 親アクティビティ
     */
    public BonusCoinCurrencyListener(AbstractRewardForBonusCoinActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onEarnedCurrency(String currencyName, int amount)
    {
        this.activity.onContentReady();
    }
}
