package platform;

/** Where a serial link's data and errors go. */
public interface Platform {
    void onRead(byte[] data);

    void onError(Exception error);
}
