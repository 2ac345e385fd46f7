// Stand-in for the purchases SDK core's holder of the current remote configuration.
package configstore

interface ConfigProvider {
    fun currentConfig(): common.UiConfig?
}
