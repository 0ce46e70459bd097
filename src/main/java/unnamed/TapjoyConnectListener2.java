package unnamed;

import com.gardeto.reward.AbstractRewardForBonusCoinActivity;
import com.tapjoy.TJConnectListener;

/**
 * tapjoyおまけ受け取り画面の初期化コールバックを担当するリスナーです。
 */
public final class TapjoyConnectListener2 implements TJConnectListener
{
    /**
     * リスナーの内部参照用です。
     */
    final AbstractRewardForBonusCoinActivity activity;

    public TapjoyConnectListener2(AbstractRewardForBonusCoinActivity abstractRewardForBonusCoinActivity)
    {
        this.activity = abstractRewardForBonusCoinActivity;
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
