// Stand-in for androidx.webkit's WebViewProviderFactory and its boundary holders.
package webcompat.impl

import android.webkit.WebView
import callbacks.TaggedCallback
import listeners.StartUpListener
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import webcompat.StartUpConfig

interface ProviderFactory {
    fun startUpWebView(config: StartUpConfig, callback: TaggedCallback)

    fun startUpWebViewCompat(config: StartUpConfig, listener: StartUpListener)

    fun createWebView(view: WebView): WebViewProviderBoundaryInterface

    fun getProfileStore(): ProfileStoreBoundaryInterface

    fun getStatics(): StaticsBoundaryInterface

    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface

    fun getSupportedFeatures(): Array<String>
}

/** A start-up callback handed across the boundary; tag 0 is its success slot, 1 its failure slot. */
class StartUpCallbackAdapter(@JvmField val callback: TaggedCallback, @JvmField val tag: Int)

/** A value handed across the boundary with a tag. */
class TaggedHolder(@JvmField val value: Any?, @JvmField val tag: Int)

/** A boxed payload. */
class TaggedBox(@JvmField val payload: Any?)
