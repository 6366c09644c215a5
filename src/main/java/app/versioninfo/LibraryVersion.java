/*
 * Abstract name-and-version pair; create returns the LibraryVersionValue implementation, which
 * rejects null arguments.
 */
package app.versioninfo;

abstract class LibraryVersion {
    static LibraryVersion create(String libraryName, String str) {
        return new LibraryVersionValue(libraryName, str);
    }

    public abstract String getLibraryName();

    public abstract String getVersion();
}
