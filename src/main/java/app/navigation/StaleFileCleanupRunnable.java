/*
 * Picks one of three actions by kind on an untyped target. Kind 0 hands a
 * PlaceDeliveryCoordinator's NavController and two fixed ids to SnackbarHelper.showSnackbar. Kind
 * 1 passes each file in a directory older than a cutoff to c_2.b. Other kinds call c() on an
 * AppLifecycleIntegration.
 */
package app.navigation;

import androidx.navigation.NavController;

import io.sentry.android.core.AppLifecycleIntegration;
import io.sentry.q1_2;
import io.sentry.util.c_2;

import java.io.File;
import java.util.concurrent.TimeUnit;

import helpers.SnackbarHelper;

public final class StaleFileCleanupRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public StaleFileCleanupRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NavController navController = ((PlaceDeliveryCoordinator) this.target).findNavController();
                if (navController != null) {
                    SnackbarHelper.showSnackbar(navController, 2131296842, 2131296835);
                    return;
                }
                return;
            case 1:
                // listFiles returns null when the target is not a directory or cannot be read,
                // which skips the scan. An empty directory gives an empty array, so the loop does
                // nothing.
                File[] listFiles = ((File) this.target).listFiles();
                if (listFiles != null) {
                    for (File file : listFiles) {
                        // lastModified yields 0 for a file that vanished or cannot be read, which
                        // falls below any positive cutoff.
                        long lastModified = file.lastModified();
                        long millis = TimeUnit.MINUTES.toMillis(5);
                        // delete files older than the reference timestamp minus five minutes
                        if (lastModified < q1_2.f - millis) {
                            // For example, with q1_2.f at 1,000,000 ms the cutoff is 700,000, so a
                            // file last changed at 650,000 reaches this call and one at 800,000
                            // does not.
                            c_2.b(file);
                        }
                    }
                    return;
                }
                return;
            default:
                ((AppLifecycleIntegration) this.target).c();
                return;
        }
    }
}
