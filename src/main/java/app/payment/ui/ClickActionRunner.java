/*
 * A Function0 that runs one of seven fixed actions on a stored target, selected by kind. Each
 * branch casts target without checking, so the creator must pair every kind with a target of the
 * matching type or invoke throws ClassCastException. Most branches act for their side effect and
 * return Unit. Kinds 2 and 3 instead return a looked-up value.
 */
package app.payment.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import runtime.MutableTextFieldState;

import androidx.lifecycle.ViewModelKt;

import com.stripe.android.paymentsheet.ui.SepaMandateActivity;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Dispatchers;

import binding.FragmentHolder;

import host.Host;

import resolver.Resolver;

import ui.dialog.PreBookingCancellationConfirmationEvent;

import app.callbacks.LoaderAdapter;

import prebooking.PrebookingPaymentAuthorizationViewModel;

import app.ui.util.ViewExtensionsKt;

import app.ui.callbacks.MultiLambda;

import app.dialog2.BaseViewModel;

import events.Resource;

import kotlinx.coroutines.CoroutineScope;

import seldevik.SeldeVikViewModel;

import settip.RequestSubmitTipCoroutine;
import settip.SetTipViewModel;

import kotlin.Unit;

public final class ClickActionRunner implements kotlin.jvm.functions.Function0 {
  /**
   * Selects the branch in invoke. Any value outside 0 to 5 falls to the pre-booking cancellation
   * branch.
   */
  public final int kind;
  public final Object target;

  public ClickActionRunner(Object target, int i) {
    this.kind = i;
    this.target = target;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    Object target = this.target;
    switch (kind) {
      case 0:
        ((MutableTextFieldState) target).setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 1:
        ((SepaMandateActivity) target).finish();
        return Unit.INSTANCE;
      case 2:
        Host host = (Host) target;
        // Passes the host together with its own key field and returns whatever the resolver
        // yields.
        return Resolver.resolve(host, host.key);
      case 3:
        DispatcherSet dispatcher = ChallengeActivity.q;
        // Returns the fragment supplied by the holder that the activity exposes, cast to c_2. The
        // cast throws if the provider supplies any other type.
        return (com.stripe.android.stripe3ds2.views.c_2)
            ((FragmentHolder) ((ChallengeActivity) target).g.getValue()).provider.getFragment();
      case 4:
        ((SeldeVikViewModel) target).onTabCompleted(2);
        return Unit.INSTANCE;
      case 5:
        SetTipViewModel setTipViewModel = (SetTipViewModel) target;
        // onSubmit and setLoading(true) run synchronously, so both have taken effect before the
        // coroutine is even started.
        setTipViewModel.onSubmit();
        setTipViewModel.setLoading(true);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(setTipViewModel);
        Dispatchers coroutineDispatcher = Dispatchers.INSTANCE;
        RequestSubmitTipCoroutine requestSubmitTipCoroutine =
            new RequestSubmitTipCoroutine(setTipViewModel, null);
        // The submit coroutine runs on the Default dispatcher inside the view model's scope. The
        // MultiLambda handler runs once the job completes, whether it completed normally, failed
        // or was cancelled.
        BuildersKt.launch$default(viewModelScope, Dispatchers.getDefault(), null, requestSubmitTipCoroutine, 2, null)
            .invokeOnCompletion(new MultiLambda(setTipViewModel, 2));
        return Unit.INSTANCE;
      default:
        BaseViewModel viewModel = (PrebookingPaymentAuthorizationViewModel) target;
        viewModel.getClass();
        String stringFromOwner =
            ViewExtensionsKt.getStringFromOwner(viewModel, 2131952357);
        // The posted Resource wraps a confirmation event that holds two owner strings: the one
        // looked up second is passed first. The event also holds a callable reference to the view
        // model's cancelBooking method.
        viewModel.messagesLive.postValue(
            new Resource<>(
                new PreBookingCancellationConfirmationEvent(
                    ViewExtensionsKt.getStringFromOwner(viewModel, 2131952358),
                    stringFromOwner,
                    new LoaderAdapter(0, viewModel, PrebookingPaymentAuthorizationViewModel.class, "cancelBooking", "cancelBooking()V", 0, 2),
                    null)));
        return Unit.INSTANCE;
    }
  }
}
