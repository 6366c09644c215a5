/*
 * Runnable contract for tasks that can be tied to a Handler, queried for activity and cancelled.
 */
package com.velvovik.sdk.base;

import android.os.Handler;

public interface ScheduledTask extends Runnable {

    void cancel();

    boolean isActive();

    void attachHandler(Handler handler);
}
