package app.uiconfig

/** Supplies the `ui_config` topic name. */
internal val UiConfigTopicName: () -> String = { "ui_config" }
