/*
 * Shared defaults: a size of 60 and a fixed style value.
 */
package app.paywall5;

public abstract class ComponentDefaults {
    public static final float defaultSize = 60.0f;
    public static final z1.i_2 defaultStyle = z1.j.b;
}
