/*
 * Relays the Tapjoy connect result to its reward activity. On success the activity requests its
 * placement; on failure only the activity's static noOp is called.
 */
package unnamed;

import com.gardeto.reward.AbstractRewardForBonusCoinActivity;
import com.tapjoy.TJConnectListener;

/**
 * tapjoyおまけ受け取り画面の初期化コールバックを担当するリスナーです。
 */
public final class BonusCoinConnectListener implements TJConnectListener
{
    /**
     * リスナーの内部参照用です。
     */
    final AbstractRewardForBonusCoinActivity activity;

    public BonusCoinConnectListener(AbstractRewardForBonusCoinActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onConnectFailure()
    {
        AbstractRewardForBonusCoinActivity.noOp();
    }

    @Override
    public final void onConnectSuccess()
    {
        this.activity.requestPlacement();
    }
}
