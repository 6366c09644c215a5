// Stand-in for Firebase Remote Config's real-time update event (not served here).
package com.google.firebase.remoteconfig;

public abstract class ConfigUpdate {
}
