/*
 * Listener with a default onError that forwards to onStart, so implementers supply only onStart
 * and onClose.
 */
package callbacks;

import purchases.PurchasesError;
import purchases.Offerings;

public interface LifecycleListener {
    void onStart(PurchasesError error);

    void onClose(Offerings event);

    default void onError(PurchasesError error) {
        onStart(error);
    }
}
