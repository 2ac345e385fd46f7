/*
 * Shared BasePolicy that pairs PolicyMode.SECONDARY with PolicyFunctions.SECONDARY, created once
 * when the class loads, as INSTANCE.
 */
package policy;

import functions.PolicyFunction;

import modes.PolicyMode;

public final class SecondaryPolicy extends BasePolicy
{
    public static final SecondaryPolicy INSTANCE = new SecondaryPolicy(PolicyMode.SECONDARY, PolicyFunctions.SECONDARY);

    public SecondaryPolicy(PolicyMode mode, PolicyFunction function) {
         super(mode, function);
    }
}
