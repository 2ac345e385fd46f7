package app.paywall4

import android.bluetooth.BluetoothGattService

/** The BLE serial link's device delegate: picks a UART service's read and write characteristics. */
abstract class PaywallUtils {
    /** Takes [service]'s characteristics for the link; true when it handled the service. */
    abstract fun matchesService(service: BluetoothGattService): Boolean
}
