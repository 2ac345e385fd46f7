package callbacks;

import purchases.PurchasesError;
import purchases.Offerings;

/**
 * onError receives an error value; onReceived receives each PurchasesEvent.
 */
public interface EventListener {
    void onError(PurchasesError error);

    void onReceived(Offerings event);
}
