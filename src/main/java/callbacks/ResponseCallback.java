/*
 * onResponse delivers a store transaction with customer info; onFinished reports an error plus a
 * timed-out flag.
 */
package callbacks;

import models.StoreTransaction;

import purchases.CustomerInfo;
import purchases.PurchasesError;

public interface ResponseCallback {
    void onResponse(StoreTransaction require, CustomerInfo vector);

    void onFinished(PurchasesError error, boolean timedOut);
}
