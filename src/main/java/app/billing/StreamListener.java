package app.billing;

import rpc.Status;

/**
 * Gets a start notice and then each status.
 */
public interface StreamListener {
    public void onStart();
    public void onMessage(Status status);
}
