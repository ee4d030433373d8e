package rating

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.belronex.passengerapp.presentation.screens.rating.BookingRatingFragment
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hosts the rating screen of a finished booking (the intent's "bookingId"), where the booking screen's
 * navigation would show it; its component hands the fragment its view model (where Hilt would generate it).
 */
class BookingRatingActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, BookingRatingFragment::class.java, intent.extras).commit()
        }
    }
}
