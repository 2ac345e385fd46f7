/*
 * Adapts Android network callbacks to one of three targets chosen by kind. With kind 0 the target
 * is a ConfigurableHelper told the network status, and with kind 1 a ConnectivityTracker given the
 * network and whether it is available. With any other kind the target is a NetworkMonitor whose
 * listener hears of availability. The target's class must match kind, since each callback casts it
 * without checking.
 */
package app.billing;

import android.net.ConnectivityManager;
import android.net.Network;

import app.internal.helpers.ConfigurableHelper;
import connectivity.ConnectivityTracker;
import network.NetworkMonitor;

public final class NetworkListener
extends ConnectivityManager.NetworkCallback {
    /**
     * Kind picks the target type and the branch in every callback, and is fixed at construction.
     */
    public final int kind;

    public final Object target;

    public NetworkListener(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onAvailable(Network network) {
        switch (this.kind) {
            default: {
                ((NetworkMonitor)this.target).listener.onNetworkAvailable();
                return;
            }
            case 1: {
                ConnectivityTracker.updateNetwork((ConnectivityTracker)this.target, network, true);
                return;
            }
            // Kind 0 falls out of the switch to the status call below.
            case 0: 
        }
        ((ConfigurableHelper)this.target).notifyNetworkStatus(true);
    }

    @Override
    public void onBlockedStatusChanged(Network network, boolean blocked) {
        switch (this.kind) {
            // Only an unblocking counts as availability for a monitor; a network that becomes
            // blocked is ignored here.
            case 2: {
                if (!blocked) {
                    ((NetworkMonitor)this.target).listener.onNetworkAvailable();
                }
                return;
            }
            default: {
                super.onBlockedStatusChanged(network, blocked);
                return;
            }
        }
    }

    @Override
    public void onLost(Network network) {
        switch (this.kind) {
            // Kinds other than 0 and 1, monitors included, get no loss notice beyond the base
            // behavior.
            default: {
                super.onLost(network);
                return;
            }
            case 1: {
                ConnectivityTracker.updateNetwork((ConnectivityTracker)this.target, network, false);
                return;
            }
            case 0: 
        }
        ((ConfigurableHelper)this.target).notifyNetworkStatus(false);
    }
}
