/*
 * Lists the six states a connection can be in, from initial to backoff.
 */
package app.billing;

public enum ConnectionState {
    Initial,
    Starting,
    Open,
    Healthy,
    Error,
    Backoff;

}
