// Stand-in for a BLE serial device (the other end of the BLE link), on Robolectric's Bluetooth: a
// device at an address that offers an nRF UART service, connects when asked, and sends back
// whatever is written to it.
package peers

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import bluetooth.GattSession
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt

object EchoPeer {
    /** Puts the device at [address]: each connection to it gets its service and its echo. */
    @JvmStatic
    fun install(address: String) {
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        Shadow.extract<ShadowBluetoothDevice>(device).setGattConnectionInterceptor(::serve)
    }

    private fun serve(gatt: BluetoothGatt) {
        val shadow = Shadow.extract<ShadowBluetoothGatt>(gatt)
        val service = BluetoothGattService(GattSession.NRF_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val receive = BluetoothGattCharacteristic(GattSession.NRF_PRIMARY_CHARACTERISTIC, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
        val send = BluetoothGattCharacteristic(GattSession.NRF_SECONDARY_CHARACTERISTIC, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
        send.addDescriptor(BluetoothGattDescriptor(GattSession.NOTIFICATION_DESCRIPTOR, BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(receive)
        service.addCharacteristic(send)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(send)
        val client = shadow.gattCallback
        val echo = object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = client.onConnectionStateChange(gatt, status, newState)

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = client.onServicesDiscovered(gatt, status)

            override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) = client.onDescriptorWrite(gatt, descriptor, status)

            @Deprecated("Deprecated in Android")
            override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) = client.onCharacteristicChanged(gatt, characteristic)

            // The echo goes before the write's answer, which sends the next chunk into the same characteristic.
            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                if (characteristic.uuid == receive.uuid) {
                    send.value = characteristic.value
                    @Suppress("DEPRECATION")
                    client.onCharacteristicChanged(gatt, send)
                }
                client.onCharacteristicWrite(gatt, characteristic, status)
            }
        }
        shadow.setGattCallback(echo)
        // The device answers the connection a moment later, as a real one does.
        Thread { echo.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED) }.start()
    }
}
