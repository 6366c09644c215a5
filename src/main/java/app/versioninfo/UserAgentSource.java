/*
 * Single-method source of a user-agent string, implemented by UserAgentPublisher.
 */
package app.versioninfo;

public interface UserAgentSource {
    String getUserAgent();
}
