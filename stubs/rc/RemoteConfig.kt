// Stand-ins for the purchases SDK core's remote config requests: the manager (n: the request in
// flight, a: the back-end client, k: whether a request's error is reported; c and d take a request's
// outcome), the client (a: its configuration with the fallback hosts p; a(...) enqueues a call),
// and a cached config.
package rc

interface f0_2 {
    val n: java.util.concurrent.atomic.AtomicInteger
    val a: RemoteConfigClient
    fun k(requestId: Int): Boolean
    fun c(requestId: Int, config: Any?)
    fun d(requestId: Int, error: purchases.PurchasesError)
}

interface RemoteConfigClient {
    val a: ClientConfig
    val v: Any?
    val f: Any?
    fun a(queue: Any?, call: hc.g_2, executor: Any?, request: hc.m_2, callbacks: Pair<*, *>, timing: Long)
}

interface ClientConfig {
    val p: List<java.net.URL>
}

interface l_2
