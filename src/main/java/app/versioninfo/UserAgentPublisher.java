/*
 * Builds a user-agent string from LibraryVersion entries. The container's set is rendered once in
 * the constructor, and the registry's entries are appended on every getUserAgent call.
 * createComponent's factory lambda calls createPublisher, which takes the set from the container
 * and pairs it with the registry singleton.
 */
package app.versioninfo;

import com.google.firebase.components.c_2;
import com.google.firebase.components.d_2;
import com.google.firebase.components.p_2;

import java.util.Iterator;
import java.util.Set;

public class UserAgentPublisher implements UserAgentSource {
    /**
     * Rendered once from the constructor's set; later changes to that set do not alter it.
     */
    private final String baseUserAgent;
    private final LibraryVersionRegistry libraryVersionRegistry;

    UserAgentPublisher(Set<LibraryVersion> set, LibraryVersionRegistry libraryVersionRegistry2) {
        this.baseUserAgent = toUserAgent(set);
        this.libraryVersionRegistry = libraryVersionRegistry2;
    }

    public static c_2<UserAgentSource> createComponent() {
        return c_2.e(UserAgentSource.class).b(p_2.m(LibraryVersion.class)).e(container -> createPublisher(container)).c();
    }

    private static UserAgentSource createPublisher(d_2 container) {
        return new UserAgentPublisher(container.f(LibraryVersion.class), LibraryVersionRegistry.getInstance());
    }

    /**
     * Joins entries as name/version separated by single spaces, in the set's iteration order. For
     * example, (a, 1.0) and (b, 2.0) yield "a/1.0 b/2.0", and an empty set yields an empty string.
     */
    private static String toUserAgent(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            // The space is added only when another entry follows, so there is no trailing space.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getUserAgent() {
        // With base "a/1.0" and registry entry (b, 2.0) the result is "a/1.0 b/2.0"; an empty
        // registry returns the base unchanged.
        if (this.libraryVersionRegistry.getLibraries().isEmpty()) {
            return this.baseUserAgent;
        }
        return this.baseUserAgent + ' ' + toUserAgent(this.libraryVersionRegistry.getLibraries());
    }
}
