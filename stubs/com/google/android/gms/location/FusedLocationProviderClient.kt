// Stand-in for Play services' fused location provider: it hands on to Android's LocationManager
// (its GPS provider). Each fix goes as a LocationResult, through the listener holder's notifier
// (app.bridge2.TaggedAdapter.h), to the callback it was asked for; a fix that the location manager
// already has comes first.
package com.google.android.gms.location

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import app.bridge2.TaggedAdapter
import geolocation.FusedLocationClient

class FusedLocationProviderClient(context: Context) : FusedLocationClient.LocationProvider {
    private val manager = context.getSystemService(LocationManager::class.java)!!
    private val listeners = HashMap<Any?, LocationListener>()

    fun requestLocationUpdates(callback: Any?, intervalMillis: Long, distance: Float, looper: Looper) {
        val deliver = LocationListener { TaggedAdapter(LocationResult(listOf(it)), 4).h(callback) }
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, intervalMillis, distance, deliver, looper)
        listeners[callback] = deliver
        val known = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: return
        Handler(looper).post { if (listeners[callback] === deliver) deliver.onLocationChanged(known) }
    }

    override fun removeLocationUpdates(callback: Any?) {
        listeners.remove(callback)?.let(manager::removeUpdates)
    }
}
