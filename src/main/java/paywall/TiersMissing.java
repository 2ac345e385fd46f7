package paywall;

/**
 * The paywall had no tiers.
 */
public final class TiersMissing extends PaywallException {
    /**
     * Single shared instance; buildMessage adds the offering identifier to its text.
     */
    public static final TiersMissing INSTANCE = new TiersMissing();
}
