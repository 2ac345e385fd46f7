package callbacks;

import models.CustomerInfo;
import models.PurchasesError;

/**
 * onStart receives an error value and onError receives customer info.
 */
public interface StartEndListener {
    void onStart(PurchasesError error);

    void onError(CustomerInfo info);
}
