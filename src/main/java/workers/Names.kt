// The cloud_firestore plug-in's worker runnable is the first commit's merged app.task.TaskRunner.
package workers

typealias WorkerRunnable = app.task.TaskRunner
