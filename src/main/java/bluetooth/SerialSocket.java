/*
 * Serial connection layered on a GattSession. connect builds the session, waits on a latch for its
 * connect callback, and keeps it only on success. write splits data into payloadSize chunks: the
 * first chunk goes straight to the GATT write when nothing is pending, and every other chunk joins
 * the session's writeQueue. The state field gates both operations, and only state 3 allows
 * writing.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import callbacks.ConnectCallback;

import connection.SerialConnection;

import app.dispatch.ParseAccumulator;

import platform.Platform;

public final class SerialSocket extends SerialConnection
{
    public Context context;
    public GattSession socket;
    /**
     * Set to 2 while connect runs, 3 once connected, and 1 after a disconnect or a failed connect.
     */
    public int state;

    @Override
    public final void connect(String address) throws IOException {
        if (this.state == 3) {
            throw new IOException("already connected");
        }
        GattSession session = null;
        try {
            final BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            this.state = 2;
            session = new GattSession(this.context, remoteDevice);
            Object[] result = {null};
            CountDownLatch countDownLatch = new CountDownLatch(1);
            ConnectCallback callback = new ConnectCallback();
            callback.socket = this;
            callback.result = result;
            callback.latch = countDownLatch;
            session.connect(callback);
            countDownLatch.await();
            Object obj = result[0];
            if (obj instanceof Exception) {
                throw ((Exception) obj);
            }
            this.socket = session;
            this.state = 3;
        } catch (Exception e) {
            try {
                if (session != null) {
                    session.disconnect();
                }
                this.state = 1;
                disconnect();
                throw new IOException(e);
            } catch (Throwable ignored) {
                throw new IOException(e);
            }
        }
    }

    @Override
    public final void disconnect() {
        if (this.state == 3) {
            this.state = 1;
            if (this.socket != null) {
                this.socket.disconnect();
                this.socket = null;
            }
        }
    }

    @Override
    public final void write(byte[] data) throws IOException {
        if (this.state != 3) {
            throw new IOException("not connected");
        }
        GattSession session = this.socket;
        if (session.canceled || !session.connected || session.writeCharacteristic == null) {
            throw new IOException("not connected");
        }
        byte[] value;
        synchronized (session.writeQueue) {
            // The first chunk is at most payloadSize bytes long; shorter data is used as is.
            value = data.length <= session.payloadSize ? data : Arrays.copyOfRange(data, 0, session.payloadSize);
            // Setting writePending while holding the queue lock makes concurrent writers queue
            // their data behind this write. Otherwise the first chunk is queued and value is
            // nulled, so no direct write happens.
            if (!session.writePending && session.writeQueue.isEmpty() && session.writeGate.isReady()) {
                session.writePending = true;
            } else {
                session.writeQueue.add(value);
                Log.d("SerialSocket", "write queued, len=" + value.length);
                value = null;
            }
            // Queue the remaining chunks that exceed the payload size.
            if (data.length > session.payloadSize) {
                // The loop bound is ceil(length / payloadSize), and it starts at 1 because chunk 0
                // was handled above. For example, payloadSize 20 and length 45 give (45+19)/20 =
                // 3, queuing bytes 20..40 and then 40..45.
                for (int i = 1; i < ((data.length + session.payloadSize) - 1) / session.payloadSize; i++) {
                    int i2 = session.payloadSize * i;
                    int iMin = Math.min(session.payloadSize + i2, data.length);
                    session.writeQueue.add(Arrays.copyOfRange(data, i2, iMin));
                    Log.d("SerialSocket", "write queued, len=" + (iMin - i2));
                }
            }
        }
        // The GATT write runs outside the lock. A refused start goes to onIoError instead of being
        // thrown to the caller.
        if (value != null) {
            session.writeCharacteristic.setValue(value);
            if (!session.gatt.writeCharacteristic(session.writeCharacteristic)) {
                session.onIoError(new IOException("write failed"));
            } else {
                Log.d("SerialSocket", "write started, len=" + value.length);
            }
        }
    }

    public SerialSocket(Platform platform, ParseAccumulator accumulator) {
        super(platform, accumulator);
    }
}
