package app.threading

import okhttp3.internal.EMPTY_BYTE_ARRAY
import java.util.concurrent.ThreadFactory

class DaemonThreadFactory(
    val name: String,
    val daemon: Boolean,
) : ThreadFactory {
    override fun newThread(runnable: Runnable?): Thread {
        // Touches Util so that OkHttp's utility class is initialized.
        EMPTY_BYTE_ARRAY
        // Every thread from this factory gets the same name and daemon flag.
        return Thread(runnable, name).apply { this.isDaemon = daemon }
    }
}
