/*
 * Collects a stream into a list through Stream.toList.
 */
package in.valletor.torrent.implemented;

import java.util.List;
import java.util.stream.Stream;

public abstract class StreamListCollector {

    /**
     * This is a terminal operation that consumes the stream, and the returned list is
     * unmodifiable.
     */
    public static List toList(Stream stream) {
        return stream.toList();
    }

}
