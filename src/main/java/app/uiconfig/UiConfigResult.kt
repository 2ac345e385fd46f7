package app.uiconfig

/** What loading the remote UI configuration gave: a config (Found) or a status. */
internal sealed interface UiConfigResult

internal enum class UiConfigStatus : UiConfigResult { Unembedded, NotAvailable, Failed }
