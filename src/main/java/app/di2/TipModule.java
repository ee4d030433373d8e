/*
 * Static providers for tips: a repository, a TipNavigator, the questions navigation flow and the
 * tip flow. The tip flow's two callbacks are method references to goToCustomTip and
 * onDismissDefaultTip on the TipNavigator that provideTipContextHolder builds. Each call returns a
 * new instance.
 */
package app.di2;

import android.app.Application;

public final class TipModule implements inject.ProviderFactory {

    public static tips.TipRepository provideTipRepository(modules.UserUseCaseModule tipsNavigationContext) {

        // Needs no dependencies and builds the repository with its no-argument constructor.
        return new tips.TipRepository();
    }

    public static tipnavigation.TipNavigator provideTipContextHolder(contextmodules.NavigationContextModule TipNavigationContextModule, context.ContextProvider contextProvider) {

        return new tipnavigation.TipNavigator(contextProvider);
    }

    public static questionsflow.QuestionsNavigationFlow provideTipNavigationFlow(flowmodules.FlowModule flowModule, Application application, favourites.FavouriteRepository favouriteRepository, questionsnavigation.QuestionsNavigator contextHolder) {

        // Binds the suspending start on the QuestionsNavigator with arity 2, the same pattern as
        // the profile and add-card navigation flows.
        return new questionsflow.QuestionsNavigationFlow(application, favouriteRepository, new QuestionsStartReference(2, contextHolder, questionsnavigation.QuestionsActions.class, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
    }

    public static tipflow.TipFlow provideTipFlow(navigation.FeatureFlowModule paymentNavigationFlowModule, Application application, tippercentage.GetTipPercentageValuesUseCase getTipPercentageValuesUseCase, tipvalue.GetTipValueUseCase getTipValueUseCase, amounts.AmountProvider amountProvider, monetary.amount.CurrencyAmountProvider currencyAmountProvider, app.format.TipPriceFormatter tipPriceFormatter,
            app.format.SentryExceptionMapper sentryExceptionMapper, analytics.TrackAnalyticsEventUseCase coroutineDispatcher, tipnavigation.TipNavigator tipsViewModel, configuration.ConfigurationRepository configurationRepository) {

        // The formatter comes before the Sentry mapper and the two amount providers, unlike the
        // parameter order. The custom-tip and dismiss references, both arity 0, come last.
        return new tipflow.TipFlow(application, getTipPercentageValuesUseCase, getTipValueUseCase, tipPriceFormatter, sentryExceptionMapper, amountProvider, currencyAmountProvider,
                configurationRepository, coroutineDispatcher,
                new CustomTipReference(0, tipsViewModel, tipnavigation.TipActions.class, "goToCustomTip", "goToCustomTip()V", 0, 1),
                new DefaultTipDismissReference(0, tipsViewModel, tipnavigation.TipActions.class, "onDismissDefaultTip", "onDismissDefaultTip()V", 0, 1));
    }
}
