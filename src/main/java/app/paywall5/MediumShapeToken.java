/*
 * Provides one shared instance of this Eligibility subclass as INSTANCE.
 */
package app.paywall5;

public final class MediumShapeToken extends Eligibility {
    public static final MediumShapeToken INSTANCE = new MediumShapeToken();
}
