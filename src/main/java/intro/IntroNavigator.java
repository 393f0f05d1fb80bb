package intro;

/**
 * The intro screen as seen by its view model: where to go once the account is activated.
 */
public interface IntroNavigator {
    /**
     * Called once activation succeeds, to move on to the VPN connection or straight home.
     */
    void connectVpnOrHome();
}
