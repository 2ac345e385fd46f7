// Kotlin's Ref.IntRef under its obfuscated name: a counter a lambda captures and changes.
package kotlin.jvm.internal;

public final class v_2 implements java.io.Serializable {
    public int element;
}
