/*
 * Static providers for the add-card feature: a coupon-applying use case, the add-card flow, its
 * presenter and its view model. Each method forwards some of its arguments to one constructor and
 * returns a new instance. Only the flow provider also builds something of its own, a method
 * reference that binds the action handler's onAddCardDismiss.
 */
package app.di2;

import android.app.Application;

public final class AddCardModule2 implements inject.ProviderFactory {
    public static app.coupon.ApplyCouponUseCase provideCardNavigator(EmptyHolder emptyHolder, couponrepository.CouponRepository couponRepository, couponusecase.CouponUseCase couponUseCase) {
        return new app.coupon.ApplyCouponUseCase(couponRepository, couponUseCase);
    }

    public static addcardflow.AddCardFlow provideAddCardFlow(navigation.FeatureFlowModule unusedHolder, Application application, flowfactory.FlowFactory flowFactory, analytics.TrackAnalyticsEventUseCase coroutineDispatcher, addcard.AddCardActionHandler bottomSheetAction) {
        // The leading 0 matches the empty parameter list of onAddCardDismiss()V. The flow receives
        // this reference as its dismiss action and so calls the handler passed in here.
        navigation.AddCardDismissReference dismissAction = new navigation.AddCardDismissReference(0, bottomSheetAction, addcard.AddCardActions.class, "onAddCardDismiss", "onAddCardDismiss()V", 0, 0);
        return new addcardflow.AddCardFlow(application, dismissAction, flowFactory, coroutineDispatcher);
    }

    public static presentation.AddCardPresenter provideAddCardPresenter(modules.UseCaseModule useCaseModule, booking.memory.CurrentBookingFromMemoryUseCase bookingRepository, app.booking.state.BookingStateHolder bookingStateHolder) {
        return new presentation.AddCardPresenter(bookingRepository, bookingStateHolder);
    }

    public static cardviewmodel.AddCardViewModel provideAddCardViewModel(modules.PaymentUseCaseModule bookingProxyContext, paymentmethods.PaymentMethodRepository paymentRepository, callbacks.CallbackHolder callbackHolder, app.booking.state.BookingStateHolder bookingStateHolder) {
        return new cardviewmodel.AddCardViewModel(paymentRepository, callbackHolder, bookingStateHolder);
    }
}
