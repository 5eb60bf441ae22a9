/*
 * Interface through which the game asks its host to show or hide an ad; AndroidLauncher implements
 * it.
 */
package fenrivia.game.flying.star.shooting;

public interface AdsController {
    public void showBannerAd();
    public void hideBannerAd();
}
