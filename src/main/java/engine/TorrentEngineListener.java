package engine;

/**
 * Told about the engine's life; each callback does nothing unless overridden.
 */
public interface TorrentEngineListener {
    default void onSessionStopped() {
    }
}
