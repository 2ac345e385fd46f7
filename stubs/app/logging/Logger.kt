// The purchases SDK core's current log handler under the name the events flush reads it by.
package app.logging

object Logger {
    val INSTANCE: logging.LogHandler get() = logging.LogUtils.handler
}
