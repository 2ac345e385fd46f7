/*
 * One shared value, created by DispatcherFactory on first access, then reused.
 */
package app.paywall5;

public abstract class DispatcherHolder {
    public static final kotlin.Lazy<Object> sharedDispatcher = kotlin.LazyKt.lazy(DispatcherFactory.INSTANCE);
}
