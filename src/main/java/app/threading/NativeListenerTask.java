/*
 * When run executes, passes the captured identifier and results list to the native method
 * N.Ml5G_GLY. The list goes over as the same ArrayList reference the constructor received.
 */
package app.threading;

import J.N;

import java.util.ArrayList;

import org.chromium.base.TraceEvent;

public final class NativeListenerTask implements Runnable {

    public final long nativeId;
    public final ArrayList results;

    public NativeListenerTask(long nativeId, ArrayList results) {
        this.nativeId = nativeId;
        this.results = results;
    }

    @Override
    public final void run() {
        long nativeId = this.nativeId;
        ArrayList results = this.results;
        boolean enabled = TraceEvent.h;
        N.Ml5G_GLY(nativeId, results);
    }
}
