// Stand-in for the paywall library's icon names, as a paywall's JSON gives them in snake case.
package app.paywall5

enum class IconType {
    WARNING, ADD, ANDROID, APPLE, ATTACH_MONEY, ATTACHMENT, BAR_CHART, BOOKMARK, BOOKMARK_NO_FILL,
    CALENDAR_TODAY, CHAT_BUBBLE, CHECK_CIRCLE, CLOSE, COLLAPSE, COMPARE, DOWNLOAD, EDIT, EMAIL, ERROR,
    EXPERIMENTS, EXTENSION, FILE_COPY, FILTER_LIST, FOLDER, GLOBE, HELP, INSERT_DRIVE_FILE, LAUNCH, LAYERS,
    LINE_CHART, LOCK, NOTIFICATION, PERSON, PHONE, PLAY_CIRCLE, REMOVE_RED_EYE, SEARCH, SHARE, SMARTPHONE,
    STACKED_BAR, STARS, SUBTRACT, TICK, TRANSFER, TWO_WAY_ARROWS, KEY;

    companion object {
        /** The icon a paywall names, or null for a name it does not know. */
        fun fromName(name: String): IconType? = entries.firstOrNull { it.name.equals(name, true) }

        /** Each icon by its value, its name in snake case. */
        @JvmStatic
        fun byValue(): Map<String, IconType> = entries.associateBy { it.name.lowercase() }
    }
}
