/*
 * Builds the onboarding name view model from a name submitter and an email validator. It adds two
 * coordinator callbacks, one that completes the step and one that goes back.
 */
package app.callbacks;

import android.app.Application;

import app.di2.DeleteFavouriteCallback;
import app.onboarding.name.OnboardingNameViewModel;
import app.ui.bankform.OnStepCompletedAction;
import coupon.EmailValidator;
import dagger.internal.Factory;
import analytics.TrackAnalyticsEventUseCase;
import namevalidation.ValidatedNameSubmitter;
import onboarding.OnboardingFlowCoordinator;
import onboarding.OnboardingFlowCoordinatorImpl;

public final class StepFlowFactory implements Factory<OnboardingNameViewModel> {
    @Override
    public OnboardingNameViewModel get() {
        return createStepFlow(null, null, null, null, null, null);
    }

    /**
     * The email validator arrives as fareFormatter and fills the view model's fourth slot, after
     * defaultReportUseCase.
     */
    public static OnboardingNameViewModel createStepFlow(FeatureViewModelModule module, Application application, ValidatedNameSubmitter validatedNameSubmitter, EmailValidator fareFormatter, TrackAnalyticsEventUseCase defaultReportUseCase, final OnboardingFlowCoordinatorImpl appNavigator) {
        OnStepCompletedAction onStepCompletedAction = new OnStepCompletedAction(1, appNavigator, OnboardingFlowCoordinator.class, "onStepCompleted", "onStepCompleted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2);
        // goBack is wrapped and cast to Function0 because it takes no arguments, while
        // onStepCompleted keeps arity 1 for its Continuation.
        return new OnboardingNameViewModel(application, validatedNameSubmitter, defaultReportUseCase, fareFormatter, onStepCompletedAction, (kotlin.jvm.functions.Function0) new DeleteFavouriteCallback(0, appNavigator, OnboardingFlowCoordinator.class, "goBack", "goBack()V", 0, 1));
    }
}
