// The paywall library's pill shape (an object, read as INSTANCE); it
// becomes a Compose shape through kk.b_2.a0.
package qd;

public final class PillShape {
    public static final PillShape INSTANCE = new PillShape();

    private PillShape() {
    }
}
