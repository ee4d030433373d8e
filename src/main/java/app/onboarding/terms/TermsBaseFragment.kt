/*
 * Gives the terms fragment a lazily made FragmentComponentManager and injects the fragment once,
 * on its first onAttach, through that component cast to TermsInjector.
 */
package app.onboarding.terms

import android.content.Context
import app.dialog2.BaseScreenFragment
import app.dialog2.BaseViewModel
import com.belronex.passengerapp.presentation.screens.onboarding.tc.OnboardingTermsAndConditionsFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** The terms step's Hilt-style base: injected through the onboarding activity's component on its first attach. */
abstract class TermsBaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseScreenFragment<T>(viewModelClass), GeneratedComponentManager<Any> {

    /**
     * Created on the first generatedComponent call and reused after that.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Guards against a second injection when the fragment attaches again.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as TermsInjector).inject(this as OnboardingTermsAndConditionsFragment)
        }
    }
}
