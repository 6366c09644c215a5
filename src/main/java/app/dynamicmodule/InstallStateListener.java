package app.dynamicmodule;

/**
 * Adapter routing state updates to a PlayerModuleInstaller; a new instance is created per
 * registration, so unregistering needs that same instance.
 */
public final class InstallStateListener implements s1.f_2 {
    public final PlayerModuleInstaller session;

    public InstallStateListener(PlayerModuleInstaller session) {
        this.session = session;
    }

    @Override
    public final void a(Object state) {
        PlayerModuleInstaller.dispatchStateUpdate(this.session, (s1.e_2) state);
    }
}
