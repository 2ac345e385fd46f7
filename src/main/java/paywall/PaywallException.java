/*
 * Base for paywall errors; it extends Throwable directly, so its subtypes are checked exceptions.
 * buildMessage turns an error into display text for a given offering. Some subtypes format their
 * icons, tiers or variables, or the offering identifier, into a template. Most return the message
 * field they carry, and a few return fixed text.
 */
package paywall;

import java.util.Arrays;

import purchases.Offering;

public abstract class PaywallException extends Throwable {
    /**
     * Branches are checked in order, so a type matching several gets the first text. Any subtype
     * not listed throws NoWhenBranchMatchedException, so each new subclass needs its own branch here.
     */
    public final String buildMessage(Offering offering) {
        // The identifier is read up front for every subtype, though only the PaywallMissing and
        // TiersMissing texts use it. So offering must be non-null even for branches that ignore
        // it.
        String offeringId = offering.getIdentifier();
        if (this instanceof UnrecognizedIcons) {
            // Arrays.copyOf of a one-element array to length 1 still holds just the joined list,
            // which fills the single %s.
            return String.format("One or more icons were not recognized: %s", Arrays.copyOf(new Object[]{collections.CollectionUtils.joinToString((Iterable) ((UnrecognizedIcons) this).icons, null, null, null, null, 63)}, 1));
        } else if (this instanceof UnrecognizedTemplate) {
            return String.format("Template name is not recognized: %s", Arrays.copyOf(new Object[]{((UnrecognizedTemplate) this).templateName}, 1));
        } else if (this instanceof Defaults) {
            return String.format("There were some errors validating variables in the paywall strings. The unrecognized variables are: %s", Arrays.copyOf(new Object[]{collections.CollectionUtils.joinToString(((Defaults) this).variables, null, null, null, null, 63)}, 1));
        } else if (this instanceof PaywallMissing) {
            // The single quotes are literal. For example, identifier premium gives "...missing for
            // offering 'premium'. If you expected...".
            return String.format("Displaying default template because paywall is missing for offering '%s'. If you expected to see a v2 Paywall, make sure it is published.", Arrays.copyOf(new Object[]{offeringId}, 1));
        } else if (this instanceof TiersMissing) {
            return String.format("Displaying default template because paywall tiers are missing for offering '%s'.", Arrays.copyOf(new Object[]{offeringId}, 1));
        } else if (this instanceof MissingTierConfigurations) {
            return String.format("There are required tier configurations missing for: '%s'.", Arrays.copyOf(new Object[]{collections.CollectionUtils.joinToString((Iterable) ((MissingTierConfigurations) this).tiers, null, null, null, null, 63)}, 1));
        } else if (this instanceof ServerError) {
            // From here on, most branches return the subtype's own message field unchanged.
            return ((ServerError) this).message;
        } else if (this instanceof UiConfigResult) {
            return ((UiConfigResult) this).message;
        } else if (this instanceof ParseError) {
            return ((ParseError) this).message;
        } else if (this instanceof ConfigError) {
            return ((ConfigError) this).message;
        } else if (this instanceof LoadError) {
            return ((LoadError) this).message;
        } else if (this instanceof DetailedException) {
            return ((DetailedException) this).message;
        } else if (this instanceof Value) {
            return ((Value) this).message;
        } else if (this instanceof VariableError) {
            return ((VariableError) this).message;
        } else if (this instanceof UiConfigSentinel) {
            return ((UiConfigSentinel) this).message;
        } else if (this instanceof FooterModeUnsupported) {
            // The only text written out inline. NoTabsConfigured and TabNotInTab instead return
            // their static message constants.
            return "Paywalls V2 does not support footer modes. Falling back to legacy fallback paywall.";
        } else if (this instanceof NoTabsConfigured) {
            return NoTabsConfigured.message;
        } else if (this instanceof TabNotInTab) {
            return TabNotInTab.message;
        } else if (this instanceof AssetError) {
            return ((AssetError) this).message;
        } else if (this instanceof LocalizationError) {
            return ((LocalizationError) this).message;
        } else if (this instanceof ImageError) {
            return ((ImageError) this).message;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
