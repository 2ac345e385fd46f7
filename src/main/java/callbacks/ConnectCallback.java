package callbacks;

import java.util.concurrent.CountDownLatch;

import connection.SerialConnection;

/** Hands a BLE connect's outcome back to the waiting caller: null on success, the Exception on failure. */
public final class ConnectCallback {
    public SerialConnection socket;
    public Object[] result;
    public CountDownLatch latch;

    public void done(Exception error) {
        result[0] = error;
        latch.countDown();
    }
}
