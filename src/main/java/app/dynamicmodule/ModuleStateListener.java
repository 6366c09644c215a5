package app.dynamicmodule;

import in.valletor.torrent.implemented.dynamic_moudle.DynamicModuleBackgroundDownload;

/**
 * Adapter that forwards each state update to the module's static handler.
 */
public final class ModuleStateListener implements s1.f_2 {
    public final DynamicModuleBackgroundDownload module;

    public ModuleStateListener(DynamicModuleBackgroundDownload module) {
        this.module = module;
    }

    @Override
    public final void a(Object state) {
        // Casts the raw state object, so only s1.e_2 instances may be delivered here.
        DynamicModuleBackgroundDownload.forwardStateUpdate(this.module, (s1.e_2) state);
    }
}
