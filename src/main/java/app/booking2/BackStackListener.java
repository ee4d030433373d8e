/*
 * Reacts to each change of the fragment back stack on BookingActivity. It sets the window's soft
 * input mode to 48, sets up the bottom sheet again with a null argument, then queues a
 * BookingRunnable of kind 0 on the UI thread. The start and commit callbacks do nothing.
 */
package app.booking2;

import androidx.fragment.app.FragmentManager;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;
import androidx.fragment.app.Fragment;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final BookingActivity activity;

    public BackStackListener(BookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChangeStarted(Fragment fragment, boolean isPop) {
    }

    @Override
    public final void onBackStackChangeCommitted(Fragment fragment, boolean isPop) {
    }

    @Override
    public final void onBackStackChanged() {
        int stable = BookingActivity.$stable;
        BookingActivity bookingActivity = activity;
        bookingActivity.getWindow().setSoftInputMode(48);
        bookingActivity.setupBottomSheet(null);
        bookingActivity.runOnUiThread(new BookingRunnable(bookingActivity, 0));
    }
}
