/*
 * Keeps one shared instance of this Eligibility subclass as INSTANCE.
 */
package app.paywall5;

public final class LargeShapeToken extends Eligibility {
    public static final LargeShapeToken INSTANCE = new LargeShapeToken();
}
