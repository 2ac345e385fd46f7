package paywall;

/**
 * A Tab Control component was found outside of any tab.
 */
public final class TabNotInTab extends PaywallException {
    public static final TabNotInTab INSTANCE = new TabNotInTab();
    /**
     * Shared with buildMessage, so getMessage and buildMessage return identical text.
     */
    public static final String message = "Encountered a Tab Control component that is not in any tab.";

    @Override
    public final String getMessage() {
        return message;
    }
}
