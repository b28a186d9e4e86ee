/*
 * Runs the wrapped Runnable after setting the calling thread to Android priority 10, the
 * background level. Nothing restores the earlier priority afterwards.
 */
package app.threading.executors;

public final class BackgroundPriorityRunnable implements Runnable {
    public final Runnable runnable;

    public BackgroundPriorityRunnable(Runnable runnable) {

        this.runnable = runnable;
    }

    @Override
    public final void run() {
        Runnable runnable = this.runnable;
        android.os.Process.setThreadPriority(10);
        runnable.run();
    }
}
