/*
 * A Runnable that, when run, asks the host for its NavController and navigates along the
 * offer-to-number-of-stops action; if the host gives no controller, it does nothing.
 */
package app.navigation2;

import androidx.navigation.NavController;

import com.belronex.passengerapp.R;

public final class NavigationRunnable implements Runnable {
    public final NavigationHost host;

    public NavigationRunnable(NavigationHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        NavController navController = host.findNavigationController();
        if (navController != null) {
            navController.navigate(R.id.action_offerFragment_to_numberOfStopsFragment, null);
        }
    }
}
