/*
 * Runnable that holds one tk value and passes it to RewardedAdLoader.b each time run is called.
 */
package app.ads.rewarded;

import com.ironsource.tk;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

public final class RewardedLoadTask implements Runnable {
    public final tk task;

    public RewardedLoadTask(tk t) {
        this.task = t;
    }

    @Override
    public final void run() {
        RewardedAdLoader.b(this.task);
    }
}
