/*
 * Runs one of three fixed completions of a TaskCompletionSource, chosen by the index given at
 * construction. Index 0 hands the source to FlutterFirebasePluginRegistry. Index 1 completes it
 * with null. Any other index completes it with a new empty HashMap.
 */
package firebase.bridge;

import com.google.android.gms.tasks.TaskCompletionSource;

import cache.Cache;

import api.Registry;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.HashMap;

public final class TaskRunnable implements Runnable {
    public final int index;
    public final TaskCompletionSource source;

    public TaskRunnable(int i, TaskCompletionSource taskCompletionSource) {
        this.index = i;
        this.source = taskCompletionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        TaskCompletionSource taskCompletionSource = this.source;
        switch (i) {
            case 0:
                FlutterFirebasePluginRegistry.a(taskCompletionSource);
                return;
            case 1:
                HashMap hashMap = Cache.entries;
                try {
                    // Completes with null; an exception thrown while completing is passed to
                    // setException instead.
                    taskCompletionSource.setResult(null);
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            default:
                HashMap hashMap2 = Registry.entries;
                // A fresh, empty map is created on every run.
                taskCompletionSource.setResult(new HashMap());
                return;
        }
    }
}
