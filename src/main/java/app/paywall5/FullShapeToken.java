/*
 * Holds a single shared instance of this Eligibility subclass in INSTANCE.
 */
package app.paywall5;

public final class FullShapeToken extends Eligibility {
    public static final FullShapeToken INSTANCE = new FullShapeToken();
}
