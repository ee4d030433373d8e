/*
 * Static providers for the questions router and navigator, the add-card context holder, the
 * profile navigation flow and the questions dismiss flow. The flows receive method references that
 * bind start or onQuestionsDismissed on a navigator, and they call back through those references.
 * The other providers forward their arguments to a constructor.
 */
package app.di2;

import android.app.Application;

public final class QuestionsModule implements inject.ProviderFactory {
    public static questionsrouting.QuestionsRouter provideQuestionsRouter(modules.UserUseCaseModule questionsNavigationContext, app.user.network.UserNetworkDataSource userNetworkDataSource, tenavigation.TeNavigator teNavigator) {
        return new questionsrouting.QuestionsRouter(userNetworkDataSource, teNavigator);
    }

    public static questions.QuestionsAppNavigator provideQuestionsRepository(modules.FavouriteUseCaseModule bookingNavigationContext, api.QRidesApi qRidesApi) {

        // QuestionsAppNavigator is built from the API client alone and is consumed by the booking,
        // profile and favourite-edit providers in this package.
        return new questions.QuestionsAppNavigator(qRidesApi);
    }

    public static addcard.AddCardContextHolder provideQuestionsContextHolder(contextmodules.NavigationContextModule QuestionsNavigationContextModule, context.ContextProvider contextProvider) {

        return new addcard.AddCardContextHolder(contextProvider);
    }

    public static profilenavigation.ProfileNavigationFlow provideQuestionsNavigationFlow(flowmodules.FlowModule flowModule, Application application, favourites.FavouriteRepository favouriteRepository, profile.UserProfileNavigator contextHolder) {

        // The reference binds start on the UserProfileNavigator with arity 2, for the navigation
        // parameters and the Continuation.
        return new profilenavigation.ProfileNavigationFlow(application, favouriteRepository, new ProfileStartReference(2, contextHolder, profile.UserProfileActions.class, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
    }

    public static questionsflow.QuestionsDismissFlow provideQuestionsDismissFlow(navigation.FeatureFlowModule paymentNavigationFlowModule, Application application, questionsnavigation.QuestionsNavigator questionsViewModel, ratemyride.RateMyRidePreferences rateMyRidePreferences) {

        // Binds onQuestionsDismissed()V, arity 0. The flow gets it together with the rate-my-ride
        // preferences.
        QuestionsDismissedReference dismissAction = new QuestionsDismissedReference(0, questionsViewModel, questionsnavigation.QuestionsActions.class, "onQuestionsDismissed", "onQuestionsDismissed()V", 0, 1);

        return new questionsflow.QuestionsDismissFlow(application, dismissAction, rateMyRidePreferences);
    }
}
