package standin;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in support for the ad stand-ins in stubs/: one ad's load, answered later on the main
 * thread. A blank id fails; a second load while one is pending starts nothing new.
 */
public class PendingLoad {
    private boolean pending;

    /** The callbacks read the ad's listener when the answer comes, not now. */
    public void start(final String id, final Runnable loaded, final Runnable failed) {
        if (pending) {
            return;
        }
        pending = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            pending = false;
            (id == null || id.trim().isEmpty() ? failed : loaded).run();
        });
    }
}
