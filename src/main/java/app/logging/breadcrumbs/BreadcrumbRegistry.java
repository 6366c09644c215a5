/*
 * Interface for registering a BreadcrumbLogListener, where each implementation decides what
 * registering does.
 */
package app.logging.breadcrumbs;

public interface BreadcrumbRegistry {

    void register(BreadcrumbLogListener listener);
}
