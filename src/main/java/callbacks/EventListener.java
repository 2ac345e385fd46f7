package callbacks;

import purchases.PurchasesError;
import purchases.Offerings;

/**
 * onBegin receives an error value; onEvent receives each PurchasesEvent.
 */
public interface EventListener {
    void onBegin(PurchasesError error);

    void onEvent(Offerings event);
}
