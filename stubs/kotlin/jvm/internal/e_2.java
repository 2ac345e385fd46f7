// Kotlin's ClassReference under its obfuscated name: a class seen from Kotlin, handing on to the
// real class reference; c() is its simple name.
package kotlin.jvm.internal;

public final class e_2 implements d_2, wi.c_2 {
    private final ClassReference reference;

    public e_2(Class<?> jClass) {
        reference = new ClassReference(jClass);
    }

    @Override
    public Class<?> a() {
        return reference.getJClass();
    }

    public String c() {
        return reference.getSimpleName();
    }
}
