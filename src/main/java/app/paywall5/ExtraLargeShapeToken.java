/*
 * Exposes one shared instance of this Eligibility subclass as INSTANCE.
 */
package app.paywall5;

public final class ExtraLargeShapeToken extends Eligibility {
    public static final ExtraLargeShapeToken INSTANCE = new ExtraLargeShapeToken();
}
