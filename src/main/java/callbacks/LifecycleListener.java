package callbacks;

import models.PurchasesError;
import models.PurchasesEvent;

/**
 * onStart receives an error value; onClose receives a PurchasesEvent.
 */
public interface LifecycleListener {
    void onStart(PurchasesError error);

    void onClose(PurchasesEvent event);
}
