// Firestore's connectivity monitor's watchers are first-commit classes under other names.
package connectivity

typealias LifecycleWatcher = app.billing.ActivityLifecycleObserver
typealias ComponentWatcher = app.billing.MemoryTrimListener
typealias DefaultNetworkListener = app.billing.NetworkListener
typealias Unregistrar = app.billing.BackgroundTaskRunnable
typealias ConnectivityReceiver = app.billing.UiConfigSentinel
