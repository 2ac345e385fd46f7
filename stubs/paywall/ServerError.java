// Stand-in for one of the paywall library's validation errors, carrying its own message.
package paywall;

public final class ServerError extends PaywallException {
    public final String message;

    public ServerError(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
