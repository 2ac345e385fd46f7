// Stand-in for the purchases SDK core's API key check result: how a key fits the configured store
// (purchases.KeyValidation is its other name; the store is purchases.Store).
package licensing

enum class LicenseStatus {
    VALID, LEGACY, SIMULATED_STORE, OTHER_PLATFORM,
    GOOGLE_KEY_AMAZON_STORE, AMAZON_KEY_GOOGLE_STORE, GOOGLE_KEY_GALAXY_STORE,
    GALAXY_KEY_GOOGLE_STORE, GALAXY_KEY_AMAZON_STORE, AMAZON_KEY_GALAXY_STORE,
}
