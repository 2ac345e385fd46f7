// Stand-in for Play services' GmsClient: a client of a Play services service ([getService] gives the service).
package com.google.android.gms.common.internal

abstract class GmsClient {
    abstract fun getService(): Any?
}
