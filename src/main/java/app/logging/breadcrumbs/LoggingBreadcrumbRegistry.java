package app.logging.breadcrumbs;

import logging.AppLogger;

/**
 * A registry that registers nothing and only logs that it could not.
 */
public class LoggingBreadcrumbRegistry implements BreadcrumbRegistry {

    @Override
    public void register(BreadcrumbLogListener listener) {
        AppLogger.getInstance().log("Could not register handler for breadcrumbs events.");
    }

}
