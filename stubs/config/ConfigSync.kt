// Stand-ins for the purchases SDK core's remote config sync: each section (ui_config, workflows)
// refreshed in turn through its loader.
package config

interface ConfigSync {
    fun refresh(section: String)

    companion object {
        @JvmStatic
        fun syncSection(sync: ConfigSync, section: String, loader: SectionLoader) = loader(section)
    }
}

class SectionLoader(private val sync: ConfigSync, private val completion: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(section: Any?): Any? = sync.refresh(section as String)
}
