// Stand-in for Play services' Status: a status code and its message.
package com.google.android.gms.common.api

class Status(val statusCode: Int, val statusMessage: String?) {
    val isSuccess: Boolean get() = statusCode <= 0

    override fun toString() = "Status{statusCode=$statusCode, resolution=null, message=$statusMessage}"
}
