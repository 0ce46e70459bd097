/*
 * Runs once for each delayed message the game posts after a tap and reverses that tap's effects in
 * a fixed order. It always fades out the check badge. Only on a new hit does it fade out the +1
 * and refresh the count. If the milestone effect is showing, it slides that out and sets the
 * matching special message. Last, it re-enables input. Views and shared Animation objects come
 * from GameActivity's static accessors and fields, so they must exist before the first message
 * arrives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.gardeto.android.mydearbrother.GameActivity;

/**
 * Ends a tap's effects when its delayed message arrives: the badge fades out, a new spot's +1
 * fades out into the count, a milestone's effects slide out and leave its message, and taps are
 * taken again.
 */
public final class GameAnimationHandler extends Handler {
    /**
     * The counts whose effects slide in, in the order of array_special_message.
     */
    private static final int[] MILESTONES = { 10, 20, 40, 80, 100 };

    final GameActivity activity;

    public GameAnimationHandler(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        ImageView check = GameActivity.getCheckView(activity);
        // A start time of -1 makes the reused animation start on its next drawn frame; without the
        // reset it would keep its old start time and could end at once.
        activity.checkFadeOutAnim.setStartTime(-1L);
        check.setAnimation(activity.checkFadeOutAnim);
        // A view that holds an animation is still drawn while the animation runs, so hiding the
        // view after setAnimation still lets the fade play out.
        check.setVisibility(View.INVISIBLE);

        if (GameActivity.isNewHit(activity)) {
            ImageView plus1 = GameActivity.getPlus1View(activity);
            // Checked first so that a +1 that is already hidden is not faded a second time.
            if (plus1.getVisibility() == View.VISIBLE) {
                activity.plus1FadeOutAnim.setStartTime(-1L);
                plus1.setAnimation(activity.plus1FadeOutAnim);
                plus1.setVisibility(View.INVISIBLE);
            }
            // Runs for every new hit, even when the +1 was already hidden.
            activity.updateCountView();
        }

        ImageView onii = GameActivity.getOniiEffectView(activity);
        if (onii.getVisibility() == View.VISIBLE) {
            ImageView num = GameActivity.getEffectNumView(activity);
            activity.oniiSlideOutAnim.setStartTime(-1L);
            activity.numSlideOutAnim.setStartTime(-1L);
            onii.setAnimation(activity.oniiSlideOutAnim);
            onii.setVisibility(View.INVISIBLE);
            num.setAnimation(activity.numSlideOutAnim);
            num.setVisibility(View.INVISIBLE);

            int count = GameActivity.getCheckedCount(activity);
            // The whole array is scanned. With a count of 40, only k = 2 matches and the word view
            // gets getSpecialMessages(activity)[2]; a count of 30 matches nothing and leaves the
            // text as it was.
            for (int k = 0; k < MILESTONES.length; k++) {
                if (MILESTONES[k] == count) {
                    GameActivity.getWordView(activity).setText(GameActivity.getSpecialMessages(activity)[k]);
                }
            }
        }

        // Reached on every path, so input comes back even when no effect was showing.
        GameActivity.enableInput(activity);
    }
}
