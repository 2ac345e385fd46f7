package app.billing;

import rpc.CompletedTask;

/**
 * Gets a start notice and then each completed task.
 */
public interface StreamListener {
    public void onStart();
    public void onMessage(CompletedTask task);
}
