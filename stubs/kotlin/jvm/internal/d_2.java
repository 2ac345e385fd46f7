// Kotlin's ClassBasedDeclarationContainer under its obfuscated name; a() is its Java class.
package kotlin.jvm.internal;

public interface d_2 {
    Class<?> a();
}
