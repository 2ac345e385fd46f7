// Stand-in for Play services' GoogleApi: the base of an API's client
// (Block Store's is blockstore.BlockstoreApi).
package com.google.android.gms.common.api

open class GoogleApi
