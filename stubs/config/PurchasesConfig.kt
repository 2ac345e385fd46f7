// Stand-in for the purchases SDK core's configuration as the diagnostics path reads it: whether an error with a code is logged.
package config

interface PurchasesConfig {
    fun shouldLog(code: Int): Boolean
}
