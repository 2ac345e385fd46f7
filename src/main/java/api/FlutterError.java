package api;

/** A Firebase plug-in's pigeon error: its code and message, as Dart gets them. */
public class FlutterError extends RuntimeException {
    public final String code;
    public final String message;

    public FlutterError(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
