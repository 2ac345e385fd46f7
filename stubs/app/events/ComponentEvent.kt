// The paywall library's tracked component interaction and its kinds, as the carousel names them.
package app.events

typealias ComponentEvent = analytics.ComponentEvent
typealias ComponentKind = analytics.ButtonType
