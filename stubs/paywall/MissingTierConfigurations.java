// Stand-in for the paywall library's error for tiers that have no configuration.
package paywall;

import java.util.Collection;

public final class MissingTierConfigurations extends PaywallException {
    public final Collection<String> tiers;

    public MissingTierConfigurations(Collection<String> tiers) {
        this.tiers = tiers;
    }
}
