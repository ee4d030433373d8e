package app.ui.booking

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.di.BaseApplication
import app.dialog2.BaseActivity
import app.dialog2.BaseViewModel
import app.onboarding.name.OnboardingNameInjector
import com.belronex.passengerapp.presentation.screens.onboarding.names.OnboardingNameFragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The onboarding activity's base: injected from the composition root, it holds the flow's view model,
 * and its component hands the step fragments theirs (where Hilt would generate it).
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseOnboardingActivity<T : BaseViewModel> :
    BaseActivity<T>(BookingNotesViewModel::class.java as Class<T>), GeneratedComponentManager<Any> {

    private val component by lazy { OnboardingActivityComponent((application as BaseApplication).component) }

    override fun generatedComponent(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
    }

    class OnboardingActivityComponent(val app: app.di.AppComponent) : GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = OnboardingFragmentComponent(app)
        }
    }

    class OnboardingFragmentComponent(val app: app.di.AppComponent) : FragmentComponent, GeneratedComponent,
        OnboardingNameInjector,
        app.onboarding.OnboardingPermissionsInjector,
        app.onboarding.terms.TermsInjector,
        onboarding.paymentmethod.OnboardingPaymentMethodInjector {
        override fun injectOnboardingName(fragment: OnboardingNameFragment) = app.inject(fragment)
        override fun inject(fragment: com.belronex.passengerapp.presentation.screens.onboarding.permissions.OnboardingPermissionsFragment) =
            app.inject(fragment)
        override fun inject(fragment: com.belronex.passengerapp.presentation.screens.onboarding.tc.OnboardingTermsAndConditionsFragment) =
            app.inject(fragment)
        override fun injectFragment(fragment: com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod.OnboardingPaymentMethodFragment) =
            app.inject(fragment)
    }
}
