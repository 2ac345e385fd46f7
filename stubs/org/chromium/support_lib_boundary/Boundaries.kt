// Stand-in for WebView's support library boundary (org.chromium.support_lib_boundary): the
// interfaces through which androidx.webkit and the WebView provider call each other. Objects
// cross as InvocationHandlers (support.ProxyHandler) and are seen through these interfaces by
// app.support.SharedHelpers.castBoundary. The provider side is webkit.WebViewProvider.
package org.chromium.support_lib_boundary

import android.net.Uri
import android.webkit.WebView
import java.lang.reflect.InvocationHandler
import java.util.concurrent.Callable
import java.util.concurrent.Executor

interface WebViewProviderFactoryBoundaryInterface {
    fun startUpWebView(config: Any?, onSuccess: Any?, onFailure: Any?)

    fun startUpWebView(config: Any?, callback: Any?)

    fun createWebView(view: WebView): InvocationHandler

    fun getProfileStore(): InvocationHandler

    fun getStatics(): InvocationHandler

    fun getWebkitToCompatConverter(): InvocationHandler

    val supportedFeatures: Array<String>
}

interface WebViewProviderBoundaryInterface

interface ProfileStoreBoundaryInterface {
    /** The profile named [name], as an invocation handler, or null when there is none. */
    fun getProfile(name: String): InvocationHandler?
}

interface ProfileBoundaryInterface {
    val webStorage: android.webkit.WebStorage

    val cookieManager: android.webkit.CookieManager
}

interface WebStorageBoundaryInterface {
    fun deleteBrowsingData(executor: Executor, doneCallback: Runnable)
}

interface StaticsBoundaryInterface

interface WebkitToCompatConverterBoundaryInterface {
    fun convertWebStorage(webStorage: android.webkit.WebStorage): InvocationHandler
}

interface WebViewStartUpConfigBoundaryInterface {
    fun shouldRunUiThreadStartUpTasks(): Boolean

    fun getBackgroundExecutor(): Executor

    fun getProfileNamesToLoad(): Set<String>

    fun getSupportedFeatures(): Array<String>
}

interface WebMessageListenerBoundaryInterface {
    fun onPostMessage(view: WebView, message: InvocationHandler, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: InvocationHandler)
}

interface WebMessageBoundaryInterface {
    fun getData(): String?

    fun getPorts(): Array<InvocationHandler>

    fun getMessagePayload(): InvocationHandler
}

interface WebMessagePayloadBoundaryInterface {
    fun getType(): Int

    fun getAsString(): String?

    fun getAsArrayBuffer(): ByteArray
}

interface WebMessagePortBoundaryInterface {
    fun postMessage(message: InvocationHandler)
}

interface IsomorphicObjectBoundaryInterface {
    fun getOrCreatePeer(creator: Callable<Any>): Any
}

interface JsReplyProxyBoundaryInterface : IsomorphicObjectBoundaryInterface {
    fun postMessage(message: String)
}
