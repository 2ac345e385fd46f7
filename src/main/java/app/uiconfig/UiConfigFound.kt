/*
 * Wraps a resolved UiConfig as the successful UiConfigResult.
 */
package app.uiconfig

import common.UiConfig

internal data class Found(val uiConfig: UiConfig) : UiConfigResult
