/*
 * Runnable that holds one tk value and passes it to InterstitialAdLoader.b when run, so the call
 * can be scheduled.
 */
package app.ads.interstitial;

import com.ironsource.tk;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;

public final class InterstitialLoadTask implements Runnable {
    public final tk task;

    public InterstitialLoadTask(tk t) {
        this.task = t;
    }

    @Override
    public final void run() {
        InterstitialAdLoader.b(this.task);
    }
}
