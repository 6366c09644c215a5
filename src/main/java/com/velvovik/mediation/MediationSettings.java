/*
 * Key-based lookup of string and Boolean settings, plus test-mode and logging flags; handling of
 * missing keys is up to implementers.
 */
package com.velvovik.mediation;

public interface MediationSettings {

    String getString(String key);

    Boolean getBoolean(String key);

    boolean isTestMode();

    String getStringOrNull(String key);

    Boolean getBooleanOrNull(String key);

    boolean isLoggingEnabled();

    Boolean getBooleanOrDefault(String key);
}
