// Kotlin's FunctionReferenceImpl under its obfuscated name, with its arguments in the order the
// callers pass them.
package kotlin.jvm.internal;

public class j extends FunctionReferenceImpl {
    public j(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
