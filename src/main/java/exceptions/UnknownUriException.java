package exceptions;

/**
 * Thrown when a Uri can't be turned into a path of the file system.
 */
public class UnknownUriException extends Exception {
    public UnknownUriException(String message) {
        super(message);
    }
}
