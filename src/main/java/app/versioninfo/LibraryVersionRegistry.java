/*
 * Process-wide singleton, created lazily with double-checked locking, that holds extra
 * LibraryVersion entries. UserAgentPublisher appends a read-only view of them on each getUserAgent
 * call.
 */
package app.versioninfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryVersionRegistry {
    /**
     * volatile, so a thread that reads a non-null instance also sees it fully constructed.
     */
    private static volatile LibraryVersionRegistry instance;
    private final Set<LibraryVersion> libraries = new HashSet();

    LibraryVersionRegistry() {
    }

    public static LibraryVersionRegistry getInstance() {
        LibraryVersionRegistry libraryVersionRegistry = instance;
        if (libraryVersionRegistry == null) {
            synchronized (LibraryVersionRegistry.class) {
                // Re-read under the lock so that two threads racing past the first check build
                // only one registry.
                libraryVersionRegistry = instance;
                if (libraryVersionRegistry == null) {
                    libraryVersionRegistry = new LibraryVersionRegistry();
                    instance = libraryVersionRegistry;
                }
            }
        }
        return libraryVersionRegistry;
    }

    Set<LibraryVersion> getLibraries() {
        Set<LibraryVersion> unmodifiableSet;
        synchronized (this.libraries) {
            // The lock covers only creating the view; the view stays backed by the live set.
            unmodifiableSet = Collections.unmodifiableSet(this.libraries);
        }
        return unmodifiableSet;
    }
}
