package com.apps4av.avaremp.beta

import engine.FlutterEngine
import channel.PurchasesPlugin
import wakelock.WakelockHandler

/** Registers every plug-in of the app on the engine. */
object GeneratedPluginRegistrant {
    fun registerWith(engine: FlutterEngine) {
        engine.add(WakelockHandler())
        engine.add(PurchasesPlugin())
    }
}
