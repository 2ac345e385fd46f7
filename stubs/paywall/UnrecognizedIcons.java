// Stand-in for the paywall library's error for icons a paywall names that it does not know.
package paywall;

import java.util.Collection;

public final class UnrecognizedIcons extends PaywallException {
    public final Collection<String> icons;

    public UnrecognizedIcons(Collection<String> icons) {
        this.icons = icons;
    }
}
