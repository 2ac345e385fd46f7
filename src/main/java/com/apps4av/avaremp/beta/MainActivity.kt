package com.apps4av.avaremp.beta

import android.os.Bundle
import engine.FlutterEngine
import hostapp.HostActivity

/** The launcher: starts the engine, registers the plug-ins and binds them to this activity. */
class MainActivity : HostActivity() {
    lateinit var engine: FlutterEngine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engine = FlutterEngine(this)
        GeneratedPluginRegistrant.registerWith(engine)
        engine.attachToActivity(this)
    }

    override fun onDestroy() {
        engine.destroy()
        super.onDestroy()
    }
}
