/*
 * A single Function1 whose behaviour is picked by the kind number fixed at construction. invoke
 * casts both the stored target and the argument to the types that kind expects, and every branch
 * returns Unit. Kind 0 forwards a payment selection to a sheet view model. Kind 1 and the default
 * branch consume a one-shot event and, only for unconsumed content, act on a fragment's view
 * model. Kind 2 updates the target's challenge screen from the cresData it reads. A kind paired
 * with the wrong target or argument type fails with ClassCastException at the first cast.
 */
package app.dispatch;

import addressevents.PickupAddressEvent;
import challenge.ChallengeResponse;
import challenge.ChallengeUiType;
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment;
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment;
import com.stripe.android.stripe3ds2.views.ChallengeZoneView;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import driverdetails.DriverDetailsCoroutine;
import app.lambdas.DriverDetailsViewModel;
import driverevents.DriverDetailsEvent;
import events.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import selection.SelectedPayment;
import sheetviewmodel.SheetViewModel;
import textutil.StringChecks;
import uicustom.TextCustomization;

public final class ActionHandler implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 falls to the pickup-address
     * branch.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch, held as Object and cast inside each branch, so the caller
     * must pair it with the matching kind.
     */
    public final Object target;

    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        Object t = target;
        switch (this.kind) {
            case 0: {
                SelectedPayment selection = (SelectedPayment) p1;
                ((SheetViewModel) t).updateSelection(selection);
                return Unit.INSTANCE;
            }
            case 1: {
                Event event = (Event) p1;
                // Only non-null content from getContentIfNotHandled triggers the work; a null
                // result goes straight to returning Unit.
                if ((DriverDetailsEvent) event.getContentIfNotHandled() != null) {
                    DriverDetailsViewModel viewModel = ((DriverDetailsFragment) t).getViewModel();
                    viewModel.getClass();
                    // Because the coroutine is tied to the view model's scope, it is cancelled
                    // when that scope ends.
                    CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // Launches DriverDetailsCoroutine on the IO dispatcher with default start and
                    // returns at once; the job handle is not kept.
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DriverDetailsCoroutine(viewModel, null));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Unit unit = (Unit) p1;
                com.stripe.android.stripe3ds2.views.c_2 challengeFragment = (com.stripe.android.stripe3ds2.views.c_2) t;
                // A null m is reported as an uninitialized cresData property. The throw null after
                // that call is never reached because the call always throws.
                ChallengeResponse cresData = challengeFragment.m;
                if (cresData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cresData");
                    throw null;
                }
                ChallengeUiType htmlType = ChallengeUiType.Html;
                String html;
                // The HTML branch needs all three conditions: uiType Html, a non-null html, and
                // html not blank per StringChecks.isBlank. For example, an Html response whose
                // html is only spaces falls to the else branch, and that branch then does nothing
                // because the uiType is not OutOfBand.
                if (cresData.uiType == htmlType && (html = cresData.html) != null && !StringChecks.isBlank(html)) {
                    // m is read and checked again here rather than reusing cresData, and its html
                    // is passed to a on the value taken from v.
                    com.stripe.android.stripe3ds2.views.d_2 value = (com.stripe.android.stripe3ds2.views.d_2) challengeFragment.v.getValue();
                    ChallengeResponse current = challengeFragment.m;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cresData");
                        throw null;
                    }
                    value.a(current.html);
                } else {
                    ChallengeResponse current = challengeFragment.m;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cresData");
                        throw null;
                    }
                    ChallengeUiType outOfBandType = ChallengeUiType.OutOfBand;
                    // Out-of-band responses change the view only when infoText is non-null and not
                    // blank. latest.infoText is then applied with the customization from d.e, and
                    // the info text indicator is set to 0.
                    if (current.uiType == outOfBandType) {
                        String infoText = current.infoText;
                        if (infoText != null && !StringChecks.isBlank(infoText)) {
                            ChallengeZoneView view = challengeFragment.d();
                            ChallengeResponse latest = challengeFragment.m;
                            if (latest == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cresData");
                                throw null;
                            }
                            TextCustomization customization = challengeFragment.d.e;
                            view.a(latest.infoText, customization);
                            challengeFragment.d().setInfoTextIndicator(0);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Event event = (Event) p1;
                // Covers every kind other than 0, 1 and 2; onPickupAddressEvent is called only for
                // unconsumed event content.
                if ((PickupAddressEvent) event.getContentIfNotHandled() != null) {
                    ((SearchHistoryEditPrebookingPickupAddressFragment) t).getViewModel().onPickupAddressEvent();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
