// androidx.fragment's registration of an activity result callback: run once the fragment is
// attached, it puts the registration in the reference that the fragment's launcher reads.
package fragmentresult

import java.util.concurrent.atomic.AtomicReference

class RegistrationAction(
    @JvmField val fragment: Any?,
    @JvmField val registryProvider: Any?,
    private val reference: AtomicReference<Any?>,
    @JvmField val contract: Any?,
    @JvmField val callback: Any?,
) : Runnable {
    override fun run() = reference.set(this)
}

/** The launcher a fragment hands out: it reads the registration from [reference]. */
class ResultLauncher(@JvmField val reference: AtomicReference<Any?>)
