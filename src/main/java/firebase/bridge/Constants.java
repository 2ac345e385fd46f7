/*
 * Publishes the single Defaults instance as the interface constant DEFAULTS.
 */
package firebase.bridge;

public interface Constants {

    public static final Defaults DEFAULTS = Defaults.INSTANCE;
}
