/*
 * Two distinct instances of one class, named shapeSmall and shapeLarge.
 */
package app.paywall5;

public final class SmallShapeToken extends Eligibility {
    public static final SmallShapeToken shapeSmall = new SmallShapeToken();
    public static final SmallShapeToken shapeLarge = new SmallShapeToken();
}
