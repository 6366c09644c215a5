package in.valletor.torrent.core.exception;

/**
 * Thrown when a text can't be read as a URL.
 */
public class NormalizeUrlException extends Exception {
    public NormalizeUrlException(String message, Throwable cause) {
        super(message, cause);
    }
}
