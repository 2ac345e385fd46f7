// Stand-in for androidx.webkit's WebView start-up listener.
package listeners

interface StartUpListener
