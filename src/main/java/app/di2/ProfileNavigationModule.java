/*
 * Static providers for a profile router, a profile context holder and the add-card navigation
 * flow. The router and the context holder each forward one or two arguments to a constructor. The
 * flow also gets a reference that binds start on the AddCardContextHolder, which QuestionsModule
 * provides.
 */
package app.di2;

import android.app.Application;

public final class ProfileNavigationModule implements inject.ProviderFactory {
    public static profilerouting.ProfileRouter provideProfileRouter(modules.FavouriteUseCaseModule bookingNavigationContext, favouritedata.FavouriteDataRepository favouriteRepository, questions.QuestionsAppNavigator questionsAppNavigator) {
        return new profilerouting.ProfileRouter(favouriteRepository, questionsAppNavigator);
    }

    public static profilecontext.ProfileContextHolder provideProfileContextHolder(contextmodules.NavigationContextModule ProfileNavigationContextModule, context.ContextProvider contextProvider) {
        return new profilecontext.ProfileContextHolder(contextProvider);
    }

    public static addcardflow.AddCardNavigationFlow provideProfileNavigationFlow(flowmodules.FlowModule flowModule, Application application, favourites.FavouriteRepository favouriteRepository, addcard.AddCardContextHolder contextHolder) {
        // Arity 2 matches start's navigation parameters plus the Continuation; the flow invokes
        // this suspending start to begin add-card navigation.
        return new addcardflow.AddCardNavigationFlow(application, favouriteRepository, new AddCardStartReference(2, contextHolder, addcard.AddCardStarter.class, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
    }
}
