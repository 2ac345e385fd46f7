/*
 * Wraps one drawable resource id as a PaywallUtils value that get() returns boxed.
 */
package app.paywall5;

import com.apps4av.avaremp.beta.R;
import ui.paywall.PaywallUtils;

public final class BackgroundResourceLocal extends PaywallUtils {
    public final Integer resourceId = R.drawable.default_background;

    @Override
    public final int hashCode() {
        return Integer.hashCode(resourceId);
    }

    @Override
    public final Object get() {
        return resourceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Each instance holds the same constant id, so a type check alone keeps equals consistent
        // with hashCode.
        return obj instanceof BackgroundResourceLocal;
    }

    @Override
    public final String toString() {
        return "Local(resource=2131230840)";
    }
}
