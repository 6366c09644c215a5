/*
 * Helpers that build LibraryVersion components in two ways. One takes a fixed name and version.
 * The other takes a name plus a VersionExtractor that works out the version from the Android
 * Context when the component is created.
 */
package app.versioninfo;

import android.content.Context;

import com.google.firebase.components.c_2;
import com.google.firebase.components.d_2;
import com.google.firebase.components.p_2;

public abstract class VersionComponents {

    public abstract interface VersionExtractor {
        String extractVersion(Object context);
    }

    public static c_2<LibraryVersion> createLibraryComponent(String libraryName, String str) {
        return c_2.l(LibraryVersion.create(libraryName, str), LibraryVersion.class);
    }

    public static c_2<LibraryVersion> createVersionComponent(String str, VersionExtractor versionExtractor) {
        return c_2.m(LibraryVersion.class).b(p_2.j(Context.class)).e(container -> createVersionInfo(str, versionExtractor, container)).c();
    }

    /**
     * The extractor receives the Context read from the container; if it returns null,
     * LibraryVersionValue throws NullPointerException with "Null version".
     */
    private static LibraryVersion createVersionInfo(String str, VersionExtractor versionExtractor, d_2 container) {
        return LibraryVersion.create(str, versionExtractor.extractVersion((Context) container.a(Context.class)));
    }
}
