/*
 * Gives SHOULD_FALLBACK_TO_CACHED_OFFERINGS case 1 and SHOULD_NOT_FALLBACK case 2, indexed by
 * ordinal; any other constant stays 0. Each NoSuchFieldError catch skips a constant missing at
 * runtime, leaving its slot 0.
 */
package switchmap;

import offerings.FallbackDecision;

// Ordinal lookup table for switches over FallbackDecision.
public abstract class FallbackSwitchMap
{
    public static final int[] $SwitchMap$offerings$FallbackDecision;

    static {
        int[] map = new int[FallbackDecision.values().length];
        try {
            map[FallbackDecision.SHOULD_FALLBACK_TO_CACHED_OFFERINGS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[FallbackDecision.SHOULD_NOT_FALLBACK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$offerings$FallbackDecision = map;
    }
}
