/*
 * Holds a url and an HTTP method as a value key whose equality, hash and text form all come only
 * from those two fields.
 */
package app.billing2

import app.model.HttpMethod

data class HttpRequestKey(val url: String, val method: HttpMethod) : Metric {
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is HttpRequestKey) return false


        if (url != other.url) return false
        if (method != other.method) return false

        return true
    }

    override fun hashCode(): Int {
        var x = url.hashCode()
        // Combines the two field hashes with the multiplier 31, so keys that are equal under
        // equals always hash equally.
        x = 31 * x + method.hashCode()

        return x
    }

    override fun toString(): String {
        return "Url(url=" + url + ", method=" + method + ")"
    }
}
