/*
 * Builds two shared static values once at class load, each from a fixed int key, a lambda
 * singleton and false.
 */
package app.paywall5;

public abstract class ButtonColors {

    public static final y0.c_2 filledColors = new y0.c_2(
            1324687321,
            OkButtonLambda.INSTANCE,
            false
    );
    public static final y0.c_2 outlinedColors;

    static {
        IconLambda iconLambda = IconLambda.ERROR_ICON;
        outlinedColors = new y0.c_2(-1820821153, iconLambda, false);
    }
}
