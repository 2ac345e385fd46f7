// Stand-in for the paywall library's error for a legacy template name it does not know.
package paywall;

public final class UnrecognizedTemplate extends PaywallException {
    public final String templateName;

    public UnrecognizedTemplate(String templateName) {
        this.templateName = templateName;
    }
}
