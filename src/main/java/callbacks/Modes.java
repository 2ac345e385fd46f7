/*
 * Two shared instances, FIRST and SECOND, created once when the class initializes.
 */
package callbacks;

public final class Modes extends Defaults {
    public static final Modes FIRST;
    public static final Modes SECOND;

    static {
        FIRST = new Modes();
        SECOND = new Modes();
    }
}
