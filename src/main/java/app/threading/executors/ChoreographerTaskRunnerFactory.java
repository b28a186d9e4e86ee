/*
 * Shared, stateless Callable that builds a new ChoreographerTaskRunner on each call.
 * Choreographer.getInstance() is per thread, so call must run on a thread that has a Looper.
 */
package app.threading.executors;

import android.view.Choreographer;

import java.util.concurrent.Callable;

import org.chromium.base.task.ChoreographerTaskRunner;

public final class ChoreographerTaskRunnerFactory implements Callable {

    public static final ChoreographerTaskRunnerFactory INSTANCE = new ChoreographerTaskRunnerFactory();

    @Override
    public final Object call() {
        return new ChoreographerTaskRunner(Choreographer.getInstance());
    }
}
