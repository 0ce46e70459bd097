/*
 * Click listener that finishes the NemoBaseActivity it was built with, so any view wired to it
 * closes that screen.
 */
package unnamed;

import android.view.View;

import d.NemoBaseActivity;

/**
 * アクティビティを閉じる処理を担当するリスナーです。
 */
public final class BaseCloseListener implements View.OnClickListener
{
    /**
     * リスナーの内部参照用です。
     */
    final NemoBaseActivity activity;

    public BaseCloseListener(NemoBaseActivity nemoBaseActivity)
    {
        this.activity = nemoBaseActivity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.finish();
    }

}
