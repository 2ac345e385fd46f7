// Kotlin's Function2 under the name the merged callbacks cast to.
package functions;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
