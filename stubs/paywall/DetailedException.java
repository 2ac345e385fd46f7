// Stand-in for one of the paywall library's validation errors, carrying its own message.
package paywall;

public final class DetailedException extends PaywallException {
    public final String message;

    public DetailedException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
