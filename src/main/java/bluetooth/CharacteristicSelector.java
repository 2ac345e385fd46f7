/*
 * Picks the read and write GATT characteristics for a GattSession, according to kind, and stores
 * them in the session's readCharacteristic and writeCharacteristic fields. Kind 0 uses one
 * characteristic for both. Kind 1 reads from one characteristic and writes to a separate one when
 * it exists. Any other kind probes two characteristics and writes to whichever one alone is
 * writable. Selection problems go to the session's onConnectError instead of being thrown.
 */
package bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

import app.paywall4.PaywallUtils;

public final class CharacteristicSelector extends PaywallUtils {

    /**
     * Kind 0 selects the cc254x layout, 1 the microchip layout, and every other value the nrf
     * probe.
     */
    public final int kind;
    public final GattSession socket;

    public CharacteristicSelector(GattSession session, int kind) {
        super();
        this.kind = kind;
        this.socket = session;
    }

    @Override
    public final boolean matchesService(BluetoothGattService bluetoothGattService) {
        int firstWritable;
        int secondWritable;
        int properties;
        int properties2;
        switch (this.kind) {
            case 0:
                Log.d("SerialSocket", "service cc254x uart");
                UUID uuid = GattSession.CC254X_CHARACTERISTIC;
                BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(uuid);
                GattSession cc254xSession = this.socket;
                cc254xSession.readCharacteristic = characteristic;
                // The same UUID is looked up twice, so read and write point at one characteristic;
                // both are null if the service lacks it.
                cc254xSession.writeCharacteristic = bluetoothGattService.getCharacteristic(uuid);
                return true;
            case 1:
                Log.d("SerialSocket", "service microchip uart");
                UUID uuid2 = GattSession.MICROCHIP_CHARACTERISTIC_RW;
                BluetoothGattCharacteristic characteristic2 = bluetoothGattService.getCharacteristic(uuid2);
                GattSession microchipSession = this.socket;
                microchipSession.readCharacteristic = characteristic2;
                BluetoothGattCharacteristic characteristic3 = bluetoothGattService.getCharacteristic(GattSession.MICROCHIP_CHARACTERISTIC_W);
                microchipSession.writeCharacteristic = characteristic3;
                // Without the separate write characteristic, writes go through the read/write one
                // instead.
                if (characteristic3 == null) {
                    microchipSession.writeCharacteristic = bluetoothGattService.getCharacteristic(uuid2);
                }
                return true;
            default:
                Log.d("SerialSocket", "service nrf uart");
                BluetoothGattCharacteristic characteristic4 = bluetoothGattService.getCharacteristic(GattSession.NRF_PRIMARY_CHARACTERISTIC);
                BluetoothGattCharacteristic characteristic5 = bluetoothGattService.getCharacteristic(GattSession.NRF_SECONDARY_CHARACTERISTIC);
                // If either characteristic is missing, the branch returns without assigning fields
                // or reporting an error, so the session keeps whatever it held before.
                if (characteristic4 == null || characteristic5 == null) {
                    return true;
                }
                // Property bit 8 marks a writable characteristic.
                if ((characteristic4.getProperties() & 8) != 0) {
                    firstWritable = 1;
                } else {
                    firstWritable = 0;
                }
                if ((characteristic5.getProperties() & 8) != 0) {
                    secondWritable = 1;
                } else {
                    secondWritable = 0;
                }
                properties = characteristic4.getProperties();
                properties2 = characteristic5.getProperties();
                Log.d("SerialSocket", "characteristic properties " + properties + "/" + properties2);
                GattSession nrfSession = this.socket;
                // Exactly one writable characteristic is accepted. For example, properties 12/16
                // give 12&8=8 and 16&8=0, so the first becomes write and the second read. Both
                // writable or neither writable reports an error and leaves the fields unassigned.
                if (firstWritable != 0 && secondWritable != 0) {
                    nrfSession.onConnectError(new IOException("multiple write characteristics (" + properties + "/" + properties2 + ")"));
                } else if (firstWritable != 0) {
                    nrfSession.writeCharacteristic = characteristic4;
                    nrfSession.readCharacteristic = characteristic5;
                } else if (secondWritable != 0) {
                    nrfSession.writeCharacteristic = characteristic5;
                    nrfSession.readCharacteristic = characteristic4;
                } else {
                    nrfSession.onConnectError(new IOException("no write characteristic (" + properties + "/" + properties2 + ")"));
                }
                return true;
        }
    }
}
