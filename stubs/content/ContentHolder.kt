// Stand-in for the paywall library's variable: a name that a paywall's text writes as {{ name }}.
package content

class ContentHolder(private val name: String) {
    fun identifier(): String = name
}

/** The variable values of texts when no package is selected: none. */
@JvmField
val DefaultContent: Map<String, String?> = emptyMap()
