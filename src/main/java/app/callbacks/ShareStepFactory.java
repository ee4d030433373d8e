/*
 * Builds the onboarding terms and conditions view model. Step completion and going back are bound
 * to the onboarding coordinator through OnboardingFlowCoordinator. Opening a link is bound to the
 * injected URL launcher through UrlLauncher.
 */
package app.callbacks;

import android.app.Application;

import app.di2.MultiAdapter;
import app.onboarding.terms.OnboardingTermsAndConditionsViewModel;
import app.resources.SubtitleProvider;
import app.resources.TitleProvider;
import app.seen.HasSeenUseCase;
import dagger.internal.Factory;
import analytics.TrackAnalyticsEventUseCase;
import navigation.CustomTabUrlLauncher;
import navigation.UrlLauncher;
import onboarding.OnboardingFlowCoordinator;
import onboarding.OnboardingFlowCoordinatorImpl;
import app.di2.DeleteFavouriteCallback;

public final class ShareStepFactory implements Factory<OnboardingTermsAndConditionsViewModel> {
    @Override
    public OnboardingTermsAndConditionsViewModel get() {
        return createShareSelector(null, null, null, null, null, null, null, null);
    }

    public static OnboardingTermsAndConditionsViewModel createShareSelector(FeatureViewModelModule module, Application application, HasSeenUseCase hasSeenUseCase, TrackAnalyticsEventUseCase defaultReportUseCase, SubtitleProvider subtitleProvider, TitleProvider titleProvider, CustomTabUrlLauncher urlLauncher, final OnboardingFlowCoordinatorImpl appNavigator) {
        // onStepCompleted suspends with only a Continuation (arity 1); openUrl takes one String
        // (arity 1) and returns void.
        ResolveDataCallback resolveDataCallback = new ResolveDataCallback(1, appNavigator, OnboardingFlowCoordinator.class, "onStepCompleted", "onStepCompleted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        MultiAdapter multiAdapter = new MultiAdapter(1, urlLauncher, UrlLauncher.class, "openUrl", "openUrl(Ljava/lang/String;)V", 0, 1);
        // The back callback is cast to a no-argument Function0, matching goBack's empty signature
        // and its arity 0.
        return new OnboardingTermsAndConditionsViewModel(application, hasSeenUseCase, defaultReportUseCase, titleProvider, subtitleProvider, resolveDataCallback, multiAdapter, (kotlin.jvm.functions.Function0) new DeleteFavouriteCallback(0, appNavigator, OnboardingFlowCoordinator.class, "goBack", "goBack()V", 0, 1));
    }
}
