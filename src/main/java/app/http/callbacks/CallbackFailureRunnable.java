/*
 * Defers a Retrofit failure report: the constructor captures the call wrapper, the Callback and
 * the Throwable, and run passes that Throwable to onFailure. The wrapper's this$0, not the wrapper
 * itself, is handed over as the call.
 */
package app.http.callbacks;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;

public final class CallbackFailureRunnable implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
    public final Callback callback;
    public final Throwable error;

    public CallbackFailureRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Throwable error) {

        this.call = call;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        DefaultCallAdapterFactory$ExecutorCallbackCall$1 call = this.call;
        Callback callback = this.callback;
        Throwable error = this.error;
        callback.onFailure(call.this$0, error);
    }
}
