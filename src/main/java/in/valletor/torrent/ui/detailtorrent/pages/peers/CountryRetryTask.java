/*
 * When run, it starts the country lookup again by calling CountryFetchCallback.runCountryFetch
 * with the stored callback and IP, so the lookup can be posted to run later.
 */
package in.valletor.torrent.ui.detailtorrent.pages.peers;

/**
 * The delayed second try of a country lookup.
 */
class CountryRetryTask implements Runnable {
    private final CountryFetchCallback owner;
    private final String ip;

    CountryRetryTask(CountryFetchCallback owner, String ip, int attempt) {
        this.owner = owner;
        this.ip = ip;
    }

    @Override
    public void run() {
        CountryFetchCallback.runCountryFetch(owner, ip);
    }
}
