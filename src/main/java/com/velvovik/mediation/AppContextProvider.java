/*
 * Exposes the Application, Context and Activity references; which Activity each getter returns is
 * up to implementers.
 */
package com.velvovik.mediation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface AppContextProvider {

    Application getApplication();

    Context getAppContext();

    Activity getCurrentActivity();

    Activity getActivity();

    Context getContext();
}
