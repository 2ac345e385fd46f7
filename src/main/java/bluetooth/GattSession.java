package bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import callbacks.ConnectCallback;

/**
 * The GATT session under a BLE serial link: it connects to the device, takes the read and write
 * characteristics of its UART service (CC254x, Microchip or nRF, through CharacteristicSelector),
 * turns on the read side's notifications, sends the queued write chunks one at a time and hands
 * what the device sends to the link's platform.
 */
public final class GattSession extends BluetoothGattCallback {
    public static final UUID CC254X_SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID CC254X_CHARACTERISTIC = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID MICROCHIP_SERVICE = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
    public static final UUID MICROCHIP_CHARACTERISTIC_RW = UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616");
    public static final UUID MICROCHIP_CHARACTERISTIC_W = UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3");
    public static final UUID NRF_SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID NRF_PRIMARY_CHARACTERISTIC = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID NRF_SECONDARY_CHARACTERISTIC = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID NOTIFICATION_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Whether a write may start now: open from the end of set-up until the session ends. */
    public static final class WriteGate {
        private volatile boolean ready;

        public boolean isReady() {
            return ready;
        }
    }

    public final Context context;
    public final BluetoothDevice device;
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic readCharacteristic;
    public BluetoothGattCharacteristic writeCharacteristic;
    /** Chunks waiting for the one write in flight; also the lock of writePending. */
    public final ArrayList<byte[]> writeQueue = new ArrayList<>();
    /** The largest write: the default ATT MTU of 23 less its 3-byte header. */
    public int payloadSize = 20;
    public boolean writePending;
    public boolean canceled;
    public boolean connected;
    public final WriteGate writeGate = new WriteGate();
    private ConnectCallback callback;

    public GattSession(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    /** Starts connecting; [callback] learns the outcome once the notifications are on, or the error. */
    public void connect(ConnectCallback callback) {
        this.callback = callback;
        gatt = device.connectGatt(context, false, this);
        if (gatt == null) {
            onConnectError(new IOException("connectGatt failed"));
        }
    }

    public void disconnect() {
        canceled = true;
        connected = false;
        writeGate.ready = false;
        synchronized (writeQueue) {
            writeQueue.clear();
            writePending = false;
        }
        BluetoothGatt gatt = this.gatt;
        this.gatt = null;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }

    /** A failure while connected reaches the link's platform. */
    public void onIoError(IOException error) {
        if (canceled || callback == null) {
            return;
        }
        Log.d("SerialSocket", "io error " + error.getMessage());
        callback.socket.platform.onError(error);
    }

    /** A failure while connecting ends the session and reaches the waiting caller, once. */
    public void onConnectError(IOException error) {
        if (canceled) {
            return;
        }
        Log.d("SerialSocket", "connect error " + error.getMessage());
        disconnect();
        if (callback != null) {
            callback.done(error);
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            if (!gatt.discoverServices()) {
                onConnectError(new IOException("discoverServices failed"));
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            if (connected) {
                onIoError(new IOException("gatt status " + status));
            } else {
                onConnectError(new IOException("gatt status " + status));
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (canceled) {
            return;
        }
        for (BluetoothGattService service : gatt.getServices()) {
            UUID uuid = service.getUuid();
            int kind = uuid.equals(CC254X_SERVICE) ? 0 : uuid.equals(MICROCHIP_SERVICE) ? 1 : uuid.equals(NRF_SERVICE) ? 2 : -1;
            if (kind >= 0) {
                new CharacteristicSelector(this, kind).matchesService(service);
                break;
            }
        }
        if (canceled) {
            return;
        }
        if (readCharacteristic == null || writeCharacteristic == null) {
            onConnectError(new IOException("no serial profile found"));
            return;
        }
        // Property bits 4 and 8: write without and with response.
        if ((writeCharacteristic.getProperties() & (4 | 8)) == 0) {
            onConnectError(new IOException("write characteristic not writable"));
            return;
        }
        BluetoothGattDescriptor descriptor = readCharacteristic.getDescriptor(NOTIFICATION_DESCRIPTOR);
        if (!gatt.setCharacteristicNotification(readCharacteristic, true) || descriptor == null) {
            onConnectError(new IOException("no notification for read characteristic"));
            return;
        }
        // Property bit 32: the device indicates rather than notifies.
        descriptor.setValue((readCharacteristic.getProperties() & 32) != 0
                ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!gatt.writeDescriptor(descriptor)) {
            onConnectError(new IOException("read characteristic config not writable"));
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        if (canceled || descriptor.getCharacteristic() != readCharacteristic) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            onConnectError(new IOException("write descriptor failed"));
            return;
        }
        connected = true;
        writeGate.ready = true;
        Log.d("SerialSocket", "connected");
        callback.done(null);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (canceled || characteristic != readCharacteristic) {
            return;
        }
        byte[] data = characteristic.getValue();
        Log.d("SerialSocket", "read, len=" + data.length);
        callback.socket.platform.onRead(data);
    }

    /** The write in flight ended: the next queued chunk goes, or the link is idle again. */
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (canceled || !connected || characteristic != writeCharacteristic) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            onIoError(new IOException("write failed"));
            return;
        }
        byte[] next;
        synchronized (writeQueue) {
            next = writeQueue.isEmpty() ? null : writeQueue.remove(0);
            writePending = next != null;
        }
        if (next != null) {
            writeCharacteristic.setValue(next);
            if (!gatt.writeCharacteristic(writeCharacteristic)) {
                onIoError(new IOException("write failed"));
            } else {
                Log.d("SerialSocket", "write started, len=" + next.length);
            }
        }
    }
}
