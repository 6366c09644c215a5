/*
 * Callback interface that receives one log string per onLog call.
 */
package app.logging.breadcrumbs;

public interface BreadcrumbLogListener {

    void onLog(String logString);
}
