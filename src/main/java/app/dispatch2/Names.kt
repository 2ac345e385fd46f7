// The other name of the deferred-action dispatcher (app/bridge/DispatchLambda.kt kind 17 makes e2_2(component, 9)).
package app.dispatch2

typealias e2_2 = ThunkDispatcher
