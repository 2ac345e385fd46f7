// App Check's reCAPTCHA Enterprise provider under the name its exchange continuation uses: the
// exchange runs on [callExecutor] and its failure is told on [listenerExecutor].
package trackedprovider

import appcheckimpl.ExchangeProvider
import com.google.firebase.FirebaseApp
import java.util.concurrent.Executor

abstract class TrackedTokenProvider(app: FirebaseApp) : ExchangeProvider(app, 2) {
    @JvmField
    val callExecutor: Executor = executor

    @JvmField
    val listenerExecutor: Executor = executor
}
