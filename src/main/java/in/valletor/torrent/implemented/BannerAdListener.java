package in.valletor.torrent.implemented;

import ads.ConsentManager;
import adview.AdViewListener;
import in.valletor.torrent.implemented.player.Player;

/**
 * Listens to the player's banner; it keeps the screen and the consent manager the banner was
 * made with.
 */
public class BannerAdListener implements AdViewListener {
    final Player player;
    final ConsentManager consentManager;

    public BannerAdListener(Player player, ConsentManager consentManager) {
        this.player = player;
        this.consentManager = consentManager;
    }
}
