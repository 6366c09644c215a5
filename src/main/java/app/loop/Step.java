/*
 * Per-pass function Iterations.iterate applies; apply may throw IOException.
 */
package app.loop;

import java.io.IOException;

public interface Step {
    Object apply(Object input) throws IOException;
}
