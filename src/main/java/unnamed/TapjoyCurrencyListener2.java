package unnamed;

import com.gardeto.reward.AbstractRewardForBonusCoinActivity;
import com.tapjoy.TJEarnedCurrencyListener;

/**
 * tapjoyのコイン取得結果を取得するコールバックを担当するリスナーです。
 */
public final class TapjoyCurrencyListener2 implements TJEarnedCurrencyListener
{
    final AbstractRewardForBonusCoinActivity activity;

    /**
     * 親アクティビティを指定してリスナーを生成します。
     * @param iABActivity 親アクティビティ
     */
    public TapjoyCurrencyListener2(AbstractRewardForBonusCoinActivity iABActivity)
    {
        this.activity = iABActivity;
    }

    @Override
    public final void onEarnedCurrency(String arg0, int arg1)
    {
        this.activity.onContentReady();
    }
}
