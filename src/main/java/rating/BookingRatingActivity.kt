package rating

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.AppComponent
import app.di.BaseApplication
import app.rating2.BookingRatingInjector
import com.belronex.passengerapp.presentation.screens.rating.BookingRatingFragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hosts the rating screen of a finished booking (the intent's "bookingId"), where the booking screen's
 * navigation would show it; its component hands the fragment its view model (where Hilt would generate it).
 */
class BookingRatingActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    private val component by lazy { RatingActivityComponent((application as BaseApplication).component) }

    override fun generatedComponent(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, BookingRatingFragment::class.java, intent.extras).commit()
        }
    }

    class RatingActivityComponent(val app: AppComponent) : GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = RatingFragmentComponent(app)
        }
    }

    class RatingFragmentComponent(val app: AppComponent) : FragmentComponent, GeneratedComponent,
        BookingRatingInjector, DefaultViewModelFactories.FragmentEntryPoint {
        override fun injectBookingRatingFragment(fragment: BookingRatingFragment) = app.inject(fragment)
        override fun getHiltInternalFactoryFactory() = app.hiltViewModelFactories
    }
}
