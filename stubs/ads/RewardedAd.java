package ads;

import android.app.Activity;

/**
 * Stand-in for the rewarded-video ad service, which is not rebuilt here: it shows no ad and reports
 * every ad as watched to the end, so the caller's reward runs at once.
 */
public final class RewardedAd {

    public interface OnRewarded {
        void onRewarded();
    }

    private RewardedAd() {
    }

    public static void show(Activity activity, OnRewarded onRewarded) {
        onRewarded.onRewarded();
    }
}
