/*
 * Base for Runnables run through an Android Handler: a subclass supplies invoke(), and run() calls
 * it only while the active flag is set. cancel() clears that flag, and attachHandler sets it
 * again, which re-arms a cancelled task for a new handler.
 */
package com.velvovik.sdk.base;

import android.os.Handler;

import functions.Invocable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseScheduledTask implements Invocable, ScheduledTask {
    private Handler handler;
    private final AtomicBoolean active = new AtomicBoolean(true);

    @Override
    public final void cancel() {
        // getAndSet ensures only the first of several concurrent cancel calls removes the pending
        // callbacks.
        if (active.getAndSet(false)) {
            Handler localHandler = handler;
            if (localHandler != null) localHandler.removeCallbacks(this);
        }
    }

    @Override
    public final boolean isActive() {
        return active.get();
    }

    @Override
    public final void attachHandler(Handler handler) {
        this.handler = handler;
        active.set(true);
    }

    @Override
    public void run() {
        // The task stays active only while invoke() returns true
        if (active.get() && !(Boolean) invoke()) active.set(false);
    }
}
