/*
 * Listener with a default onReceived that forwards its customer info to onError, so implementers
 * supply only onStart and onError.
 */
package callbacks;

import purchases.CustomerInfo;
import purchases.PurchasesError;

public interface StartEndListener {
    void onStart(PurchasesError error);

    void onError(CustomerInfo info);

    default void onReceived(CustomerInfo info) {
        onError(info);
    }
}
