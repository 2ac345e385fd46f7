package paywall;

/**
 * Indicates that Paywalls V2 does not support footer modes.
 */
public final class FooterModeUnsupported extends PaywallException {
    /**
     * Single shared instance, matched by type in buildMessage.
     */
    public static final FooterModeUnsupported INSTANCE = new FooterModeUnsupported();
}
