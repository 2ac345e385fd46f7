// Stand-in for the purchases SDK core's key of a remote file download.
package keys

data class RequestKey(val url: java.net.URL, val options: Any?)
