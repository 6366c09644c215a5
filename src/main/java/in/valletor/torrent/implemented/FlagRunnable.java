package in.valletor.torrent.implemented;

/**
 * Defers UpdateManager.downloadApk, with the flag fixed when the runnable is created.
 */
public final class FlagRunnable implements Runnable {
    public final UpdateManager owner;
    public final boolean isChecked;

    public FlagRunnable(UpdateManager owner, boolean isChecked) {
        this.owner = owner;
        this.isChecked = isChecked;
    }

    @Override
    public final void run() {
        owner.downloadApk(isChecked);
    }
}
