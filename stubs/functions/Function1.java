// Kotlin's Function1 under the name the pigeon reply adapters implement.
package functions;

public interface Function1<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
