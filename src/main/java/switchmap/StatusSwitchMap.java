/*
 * Gives NOT_CHECKED case 1 and NOT_FOUND case 2 by ordinal; every other CheckResult stays 0, and a
 * constant missing at runtime is skipped.
 */
package switchmap;

import checks.CheckResult;

// Ordinal lookup table for switches over CheckResult.
public abstract class StatusSwitchMap
{
    public static final int[] $SwitchMap$checks$CheckResult;

    static {
        int[] map = new int[CheckResult.values().length];
        try {
            map[CheckResult.NOT_CHECKED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[CheckResult.NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$checks$CheckResult = map;
    }
}
