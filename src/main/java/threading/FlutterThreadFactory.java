package threading;

import java.util.concurrent.ThreadFactory;

/**
 * A ThreadFactory that creates threads with a specific "flutter-worker-N" name.
 */
public final class FlutterThreadFactory implements ThreadFactory {
    public int threadCount = 0;

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // Names start at flutter-worker-0 and rise by one for each thread created.
        thread.setName("flutter-worker-" + threadCount++);
        return thread;
    }
}
