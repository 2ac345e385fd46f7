// Stand-in for the paywall library's error for variables in a paywall's texts that it does not know.
package paywall;

public final class Defaults extends PaywallException {
    public final Iterable<String> variables;

    public Defaults(Iterable<String> variables) {
        this.variables = variables;
    }
}
