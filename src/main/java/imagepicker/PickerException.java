/*
 * Unchecked exception carrying an error code beside its message. getMessage returns the stored
 * field, because the constructor passes nothing to RuntimeException.
 */
package imagepicker;

public final class PickerException extends RuntimeException {
    public final String code;
    public final String message;

    @Override
    public final String getMessage() {
        return this.message;
    }

    public PickerException(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
