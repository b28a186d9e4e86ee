/*
 * Reports the system's current default proxy to the listener's b method when run executes. A
 * missing proxy gives ProxyChangeListener.ProxyConfig.e. The localhost case is resolved from the
 * captured Intent through ProxyChangeListener.a. Any other proxy is converted with ProxyConfig.a.
 */
package app.network.proxy;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.os.Build;

import org.chromium.base.ContextUtils;
import org.chromium.net.ProxyChangeListener;

public final class ProxyChangeRunnable implements Runnable {

    public ProxyChangeRunnable(ProxyChangeListener listener, Intent intent) {


        this.listener = listener;
        this.intent = intent;
    }

    public final ProxyChangeListener listener;
    public final Intent intent;

    @Override
    public final void run() {
        ProxyChangeListener listener = this.listener;
        Intent intent = this.intent;
        // The proxy is read fresh on each run, so a queued task reports the state at execution
        // time. getDefaultProxy returns null when no HTTP proxy is set.
        ProxyInfo defaultProxy = ((ConnectivityManager) ContextUtils.a.getSystemService("connectivity"))
                .getDefaultProxy();
        // On Android 10+ a "localhost" proxy without a port is read from the broadcast intent instead
        listener.b(defaultProxy == null ? ProxyChangeListener.ProxyConfig.e
                : Build.VERSION.SDK_INT >= 29 && "localhost".equals(defaultProxy.getHost())
                && defaultProxy.getPort() == -1 ? ProxyChangeListener.a(intent)
                : ProxyChangeListener.ProxyConfig.a(defaultProxy));
    }
}
