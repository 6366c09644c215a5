/*
 * Single-method callback that receives a NetworkAdapter through onSettingsUpdated.
 */
package com.velvovik.mediation;

public interface SettingsListener {

    void onSettingsUpdated(NetworkAdapter adapter);
}
