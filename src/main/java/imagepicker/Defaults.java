/*
 * Constant that gives every implementer the single PaywallTemplate instance as its default
 * template.
 */
package imagepicker;

public interface Defaults {
    PaywallTemplate DEFAULT_TEMPLATE = PaywallTemplate.INSTANCE;
}
