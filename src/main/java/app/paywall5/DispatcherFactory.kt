package app.paywall5

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

/** Builds the dispatcher that DispatcherHolder shares: one that runs its work on the main looper. */
object DispatcherFactory : () -> Any? {
    override fun invoke(): Any? = Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher()
}
