package paywall;

/**
 * The Tabs component has no tabs configured.
 */
public final class NoTabsConfigured extends PaywallException {
    public static final NoTabsConfigured INSTANCE = new NoTabsConfigured();
    /** The same instance, under the name the style builder reads. */
    public static final NoTabsConfigured a = INSTANCE;
    /**
     * Shared with buildMessage, so getMessage and buildMessage return identical text.
     */
    public static final String message = "Tabs component has no tabs configured.";

    @Override
    public final String getMessage() {
        return message;
    }
}
