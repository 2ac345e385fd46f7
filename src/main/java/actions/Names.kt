// The cloud_firestore plug-in's action runnable is the first commit's merged BackgroundTaskRunnable.
package actions

typealias ActionRunnable = app.billing.BackgroundTaskRunnable
