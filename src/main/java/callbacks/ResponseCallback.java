package callbacks;

import measure.Measurable;

import models.CustomerInfo;
import models.PurchasesError;

/**
 * onResponse delivers a result; onFinished reports an error and whether it timed out.
 */
public interface ResponseCallback {
    void onResponse(Measurable require, CustomerInfo vector);

    void onFinished(PurchasesError error, boolean timedOut);
}
