/*
 * Runnable whose action is chosen by kind: 0 hands the pairing coordinator's controller and two
 * fixed ids to DialogNavigator.showAlert, 1 pops the ElnoViaCoordinator's stack back to a fixed
 * id, 2 deletes the target File recursively through Sentry's FileUtils, and any other value calls
 * onBackPressed on the activity supplied by an ActivityNavigator. The target must have the type
 * its kind casts to, or run throws ClassCastException.
 */
package app.navigation;

import androidx.activity.ComponentActivity;

import app.activity.ActivityNavigator;
import app.dialogs.DialogNavigator;

import io.sentry.util.FileUtils;

import java.io.File;

import androidx.navigation.NavController;

public final class FileDeleteOrBackTask implements java.lang.Runnable {
    public final int kind;
    public final java.lang.Object target;

    public FileDeleteOrBackTask(java.lang.Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int n = this.kind;
        java.lang.Object object = this.target;
        switch (n) {
            default: {
                ComponentActivity activity = ((ActivityNavigator) object).activityProvider.get();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2:
                FileUtils.deleteRecursively((File) object);
                break;
            case 1: {
                NavController navController = ((ElnoViaCoordinator) object).getNavController();
                if (navController != null) {
                    // Inclusive false keeps the fixed destination on the stack and removes only
                    // the entries above it.
                    navController.popBackStack(2131296949, false);
                }
                break;
            }
            case 0: {
                NavController navController = ((PairingCoordinatorImpl) object).getNavController();
                if (navController != null) {
                    DialogNavigator.showAlert(navController, 2131296913, 2131296908);
                }
                break;
            }
        }
    }
}
