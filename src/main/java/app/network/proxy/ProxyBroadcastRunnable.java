/*
 * Forwards a proxy broadcast to the listener behind the receiver: run converts the captured Intent
 * with ProxyChangeListener.a and passes the result to b on the receiver's this$0.
 */
package app.network.proxy;

import android.content.Intent;

import org.chromium.net.ProxyChangeListener;

public final class ProxyBroadcastRunnable implements Runnable {


    public final ProxyChangeListener.ProxyReceiver receiver;
    public final Intent intent;

    public ProxyBroadcastRunnable(ProxyChangeListener.ProxyReceiver receiver, Intent intent) {

        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public final void run() {
        ProxyChangeListener.ProxyReceiver receiver = this.receiver;
        Intent intent = this.intent;
        receiver.this$0.b(ProxyChangeListener.a(intent));
    }
}
