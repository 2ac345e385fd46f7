/*
 * Builds one static value at class load from ICON_SPACER.
 */
package app.paywall5;

public abstract class IconColors {
    public static final y0.c_2 textColors;

    static {
        IconLambda iconLambda = IconLambda.ICON_SPACER;
        textColors = new y0.c_2(135206562, iconLambda, false);
    }
}
