/*
 * Runnable holding a fragment and an animation; run() passes both to MainFragment.runAnimation, so
 * starting the animation can be deferred to whatever executes the runnable.
 */
package mainscreen;

import android.view.animation.Animation;

import in.valletor.torrent.ui.main.MainFragment;

public final class AnimationRunnable implements Runnable {
    public final MainFragment fragment;
    public final Animation animation;

    public AnimationRunnable(MainFragment fragment, Animation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public final void run() {
        MainFragment.runAnimation(this.fragment, this.animation);
    }
}
