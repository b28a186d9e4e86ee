/*
 * Runs the captured callback only if the detector's k flag is true when the task executes. If it
 * is false, the callback is skipped and nothing else happens.
 */
package app.network.proxy;

import org.chromium.net.NetworkChangeNotifierAutoDetect;

public final class NetworkChangeRunnable implements Runnable {


    public final NetworkChangeNotifierAutoDetect detector;
    public final Runnable callback;

    public NetworkChangeRunnable(NetworkChangeNotifierAutoDetect detector, Runnable callback) {

        this.detector = detector;
        this.callback = callback;
    }

    @Override
    public final void run() {
        NetworkChangeNotifierAutoDetect detector = this.detector;
        Runnable callback = this.callback;
        if (detector.k) {
            callback.run();
        }
    }
}
