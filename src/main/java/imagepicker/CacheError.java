/*
 * Holds the code and message of the error that ended a result which arrived while no call was
 * waiting.
 */
package imagepicker;

/** The error a lost result ended with. */
public final class CacheError {
    public final String code;
    public final String message;

    public CacheError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "CacheError(code=" + code + ", message=" + message + ")";
    }
}
