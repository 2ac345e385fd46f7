// The paywall library's pill shape under its obfuscated name (an object, read as INSTANCE); it
// becomes a Compose shape through kk.b_2.a0.
package qd;

public final class m2_2 {
    public static final m2_2 INSTANCE = new m2_2();

    private m2_2() {
    }
}
