package exceptions;

/**
 * A URL could not be fetched: an I/O error, an HTTP error code or too many redirects.
 */
public class FetchException extends Exception {
    public FetchException(String message) {
        super(message);
    }

    public FetchException(Throwable cause) {
        super(cause);
    }
}
