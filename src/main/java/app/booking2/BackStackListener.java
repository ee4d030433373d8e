package app.booking2;

import androidx.fragment.app.FragmentManager;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

public final class BackStackListener implements FragmentManager.k {
    public final BookingActivity activity;

    public BackStackListener(BookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(androidx.fragment.app.n_2 fragment, boolean isPop) {
    }

    @Override
    public final void b(androidx.fragment.app.n_2 fragment, boolean isPop) {
    }

    @Override
    public final void c() {
        int stable = BookingActivity.$stable;
        BookingActivity bookingActivity = activity;
        bookingActivity.getWindow().setSoftInputMode(48);
        bookingActivity.setupBottomSheet(null);
        bookingActivity.runOnUiThread(new BookingRunnable(bookingActivity, 0));
    }
}
