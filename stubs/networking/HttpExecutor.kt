// Stand-in for Firebase Auth's network executor: runs its requests in the background.
package networking

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class HttpExecutor : Executor by Executors.newSingleThreadExecutor({ Thread(it, "firebase-auth-http").apply { isDaemon = true } })
