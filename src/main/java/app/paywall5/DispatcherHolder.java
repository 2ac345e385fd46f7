package app.paywall5;

public abstract class DispatcherHolder {
    /**
     * Built once at class initialization and shared by every reader of this field.
     */
    public static final ci.p_2 sharedDispatcher = xk.i_2.R(DispatcherFactory.INSTANCE);
}
