/*
 * Defers delivery of a Retrofit Response to its Callback. Success or failure is decided when run
 * executes, not when the task is built. Either way, the callback receives the outer call held in
 * this$0.
 */
package app.http.callbacks;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;
import retrofit2.Response;

public final class CallbackResponseRunnable implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
    public final Callback callback;
    public final Response response;

    public CallbackResponseRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Response response) {


        this.call = call;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        DefaultCallAdapterFactory$ExecutorCallbackCall$1 call = this.call;
        Callback callback = this.callback;
        Response response = this.response;
        // If call.this$0.h.i() returns true at run time, the received response is dropped and
        // onFailure gets an IOException with message Canceled instead.
        boolean canceled = call.this$0.h.i();
        DefaultCallAdapterFactory.ExecutorCallbackCall executorCall = call.this$0;
        if (canceled) {
            callback.onFailure(executorCall, new IOException("Canceled"));
        } else {
            callback.onResponse(executorCall, response);
        }
    }
}
