/*
 * Builds, once at class load, two arrays that turn a Store or LicenseStatus ordinal into a case
 * number, starting at 1 in listed order. Unlisted constants keep 0, and each entry's own try lets
 * a constant missing at run time leave only its own slot unset.
 */
package billing;

import licensing.LicenseStatus;
import purchases.Store;

/** Ordinal lookup tables used by switches over {@link Store} and {@link LicenseStatus}. */
public abstract class StoreSwitchMaps {
    public static final int[] $SwitchMap$licensing$Store;
    public static final int[] $SwitchMap$licensing$LicenseStatus;

    static {
        int[] stores = new int[Store.values().length];
        try {
            // PLAY_STORE, AMAZON and GALAXY get 1 to 3; any further Store constant keeps 0.
            stores[Store.PLAY_STORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stores[Store.AMAZON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stores[Store.GALAXY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$licensing$Store = stores;
        int[] statuses = new int[LicenseStatus.values().length];
        try {
            // The ten statuses get 1 to 10: VALID and LEGACY first, then SIMULATED_STORE,
            // OTHER_PLATFORM and six constants named as a key paired with a store.
            statuses[LicenseStatus.VALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[LicenseStatus.LEGACY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[LicenseStatus.SIMULATED_STORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[LicenseStatus.OTHER_PLATFORM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[LicenseStatus.GOOGLE_KEY_AMAZON_STORE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[LicenseStatus.AMAZON_KEY_GOOGLE_STORE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[LicenseStatus.GOOGLE_KEY_GALAXY_STORE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[LicenseStatus.GALAXY_KEY_GOOGLE_STORE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[LicenseStatus.GALAXY_KEY_AMAZON_STORE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[LicenseStatus.AMAZON_KEY_GALAXY_STORE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // Assigned last, after every status entry is tried.
        $SwitchMap$licensing$LicenseStatus = statuses;
    }
}
