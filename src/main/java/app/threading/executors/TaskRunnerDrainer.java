/*
 * Runs at most one queued task of a TaskRunnerImpl per call, inside the TraceEvent from
 * TraceEvent.e(runner.b), which try-with-resources closes. The task is polled from runner.h while
 * holding runner.f. The thread priority is then set from runner.a.a before the task runs.
 */
package app.threading.executors;

import java.util.LinkedList;

import org.chromium.base.TraceEvent;
import org.chromium.base.task.TaskRunnerImpl;

public final class TaskRunnerDrainer implements Runnable {


    public final TaskRunnerImpl runner;

    public TaskRunnerDrainer(TaskRunnerImpl runner) {

        this.runner = runner;
    }

    @Override
    public final void run() {
        TaskRunnerImpl runner = this.runner;
        try (TraceEvent event = TraceEvent.e(runner.b)) {
            Runnable task;
            synchronized (runner.f) {
                LinkedList<Runnable> queue = runner.h;
                // A null queue makes run return without changing the thread priority or running
                // anything.
                if (queue == null) {
                    return;
                }
                task = queue.poll();
            }
            // Apply the thread priority matching the runner's traits
            int priority = runner.a.a;
            // 1 maps to priority 0, 2 to -1, and any other value to 10. On Android's scale, lower
            // numbers get more CPU preference.
            if (priority != 1) {
                if (priority != 2) {
                    android.os.Process.setThreadPriority(10);
                } else {
                    android.os.Process.setThreadPriority(-1);
                }
            } else {
                android.os.Process.setThreadPriority(0);
            }
            task.run();
        }
    }
}
