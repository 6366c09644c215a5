/*
 * Holds an info hash as read from feed markup, with the name of its hash algorithm.
 */
package markup;

public class InfoHash {
    private final String value;
    private final String algorithm;

    public InfoHash(String value, String algorithm) {
        this.value = value;
        this.algorithm = algorithm;
    }

    public String getValue() {
        return value;
    }

    public String getAlgorithm() {
        return algorithm;
    }
}
