// Stand-in for Play services' GmsClient under its obfuscated name: a client of a Play services service ([j] gives the service).
package com.google.android.gms.common.internal

abstract class a_2 {
    abstract fun j(): Any?
}
