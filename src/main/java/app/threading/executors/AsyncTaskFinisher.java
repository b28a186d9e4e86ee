/*
 * Finishes an AsyncTask on the thread that runs this task. If asyncTask.d.get() is true it calls
 * e, otherwise f with the captured argument. In both branches it then sets c to 2.
 */
package app.threading.executors;

import org.chromium.base.task.AsyncTask;

public final class AsyncTaskFinisher implements Runnable {
    public final AsyncTask asyncTask;
    public final Object argument;

    public AsyncTaskFinisher(AsyncTask asyncTask, Object argument) {


        this.asyncTask = asyncTask;
        this.argument = argument;
    }

    @Override
    public final void run() {
        AsyncTask asyncTask = this.asyncTask;
        Object argument = this.argument;
        if (asyncTask.d.get()) {
            asyncTask.e();
        } else {
            asyncTask.f(argument);
        }
        asyncTask.c = 2;
    }
}
