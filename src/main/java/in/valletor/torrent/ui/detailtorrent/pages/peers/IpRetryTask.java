package in.valletor.torrent.ui.detailtorrent.pages.peers;

/**
 * The delayed second try of the public IP lookup.
 */
class IpRetryTask implements Runnable {
    private final PeersPublicIpCallback owner;

    IpRetryTask(PeersPublicIpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PeersPublicIpCallback.runDelayedRetry(owner);
    }
}
