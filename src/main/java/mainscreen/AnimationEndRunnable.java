/*
 * Runnable that, when run, calls MainFragment.finishAnimation with the fragment and animation
 * captured at construction, so the call can be posted or scheduled for later.
 */
package mainscreen;

import android.view.animation.Animation;

import in.valletor.torrent.ui.main.MainFragment;

public final class AnimationEndRunnable implements Runnable {
    public final MainFragment fragment;
    public final Animation animation;

    public AnimationEndRunnable(MainFragment fragment, Animation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public final void run() {
        MainFragment.finishAnimation(this.fragment, this.animation);
    }
}
