package connection;

import java.io.IOException;

import platform.Platform;

/** A serial link to a device: what it reads goes to [platform]; [accumulator] collects the data stream for parsing. */
public abstract class SerialConnection {
    public final Platform platform;
    public final Object accumulator;

    protected SerialConnection(Platform platform, Object accumulator) {
        this.platform = platform;
        this.accumulator = accumulator;
    }

    public abstract void connect(String address) throws IOException;

    public abstract void disconnect();

    public abstract void write(byte[] data) throws IOException;
}
