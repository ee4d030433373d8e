package app.di

import android.app.Application
import com.belronex.passengerapp.PassengerAppApplication
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application's base: it creates the program's composition root, [AppComponent], and hands
 * the application its dependencies before the application starts its SDKs.
 */
abstract class BaseApplication : Application(), GeneratedComponentManager<AppComponent> {
    val component: AppComponent by lazy { AppComponent(this) }

    override fun generatedComponent(): AppComponent = component

    override fun onCreate() {
        component.inject(this as PassengerAppApplication)
        super.onCreate()
    }
}
