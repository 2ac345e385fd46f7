/*
 * Shared BasePolicy that pairs PolicyMode.PRIMARY with PolicyFunctions.PRIMARY, created once when
 * the class loads.
 */
package policy;

import functions.PolicyFunction;

import modes.PolicyMode;

public final class PrimaryPolicy extends BasePolicy
{
    public static final PrimaryPolicy INSTANCE = new PrimaryPolicy(PolicyMode.PRIMARY, PolicyFunctions.PRIMARY);

    public PrimaryPolicy(PolicyMode mode, PolicyFunction function) {
        super(mode, function);
    }
}
