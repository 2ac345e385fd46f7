/*
 * Adds a new instance of each of the app's fourteen plug-ins to the engine, in a fixed order.
 * MainActivity calls registerWith once, after it builds the engine and before it attaches the
 * engine to the activity.
 */
package com.apps4av.avaremp.beta

import ag.PdfViewerPlugin
import app.result.AppCheckPlugin
import engine.FlutterEngine
import firebaseplugins.FirebaseAuthPlugin
import firebaseplugins.FirebaseCorePlugin
import firebaseplugins.FirebaseStoragePlugin
import firestoreplugin.Cache
import geolocation.GeolocatorPlugin
import imagepicker.ImagePickerPlugin
import oh.BluetoothPlugin
import plugin.RewardedAdPlugin
import purchasesui.PurchasesUiPlugin
import sharing.SharePlusPlugin
import channel.PurchasesPlugin
import wakelock.WakelockHandler

/** Registers every plug-in of the app on the engine. */
object GeneratedPluginRegistrant {
    fun registerWith(engine: FlutterEngine) {
        engine.add(WakelockHandler())
        engine.add(PurchasesPlugin())
        engine.add(PurchasesUiPlugin())
        engine.add(AppCheckPlugin())
        // Cache is the cloud_firestore plug-in. CommandRunnable finds its Firestore clients
        // through Cache.firestoreFor.
        engine.add(Cache())
        engine.add(FirebaseCorePlugin())
        engine.add(FirebaseStoragePlugin())
        engine.add(FirebaseAuthPlugin())
        engine.add(ImagePickerPlugin())
        engine.add(BluetoothPlugin())
        engine.add(SharePlusPlugin())
        engine.add(RewardedAdPlugin())
        engine.add(PdfViewerPlugin())
        engine.add(GeolocatorPlugin())
    }
}
