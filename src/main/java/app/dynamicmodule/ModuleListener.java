/*
 * Callbacks PlayerModuleInstaller invokes with its current module name as installs progress or
 * fail.
 */
package app.dynamicmodule;

public interface ModuleListener {
    void onDownloading(String moduleName);
    void onDownloaded(String moduleName);
    void onInstalled(String moduleName);
    void onFailed(String moduleName, String error);
}
