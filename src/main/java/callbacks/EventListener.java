package callbacks;

import models.PurchasesError;
import models.PurchasesEvent;

/**
 * onBegin receives an error value; onEvent receives each PurchasesEvent.
 */
public interface EventListener {
    void onBegin(PurchasesError error);

    void onEvent(PurchasesEvent event);
}
