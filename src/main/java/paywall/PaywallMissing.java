package paywall;

/**
 * There was no paywall attached to the offering.
 */
public final class PaywallMissing extends PaywallException {
    /**
     * Single shared instance; buildMessage adds the offering identifier to its text.
     */
    public static final PaywallMissing INSTANCE = new PaywallMissing();
}
