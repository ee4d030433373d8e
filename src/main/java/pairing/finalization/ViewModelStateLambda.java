/*
 * A Function0 whose id selects one of four actions on an untyped receiver. Id 0 retries the
 * booking search in the pairing finalization view model, and id 1 reports an offer cell's id to
 * its selection callback. Id 2 runs a dialog's neutral action if present, and any other id invokes
 * a stored Function0.
 */
package pairing.finalization;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import analytics.AnalyticsEvent;

import androidx.lifecycle.ViewModelKt;

import app.dialog2.BaseAndroidViewModelKt;
import app.ui.util.ViewExtensionsKt;

import ui.dialog.BaseDialogEvent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import app.offers.OfferCellModel;

import ui.text.TextContent;

public final class ViewModelStateLambda implements Function0 {
    public final int id;
    public final Object receiver;

    public ViewModelStateLambda(Object receiver, int id) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Object obj = this.receiver;
        switch (id) {
            case 0:
                PairingFinalizationViewModel pairingFinalizationViewModel = (PairingFinalizationViewModel)obj;
                // The RETRY_SEARCH analytics event is tracked before any state changes, each time
                // id 0 runs.
                BaseAndroidViewModelKt.trackAnalyticsEventAsync(pairingFinalizationViewModel, pairingFinalizationViewModel.eventHandler, AnalyticsEvent.RETRY_SEARCH);
                boolean hasTitle = pairingFinalizationViewModel.titleState.getValue() != null;
                // With a title present the subtitle is cleared; without one, a subtitle is built
                // from a string resource and no request starts.
                TextContent subtitle = hasTitle ? null : new TextContent(ViewExtensionsKt.getStringFromOwner(pairingFinalizationViewModel, 2131952260));
                pairingFinalizationViewModel.subtitleState.postValue(subtitle);
                // A non-null job blocks a second request, so retries while job holds a value start
                // nothing. The new job is stored so later retries see it.
                if (hasTitle && pairingFinalizationViewModel.job == null) {
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    pairingFinalizationViewModel.job = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(pairingFinalizationViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SendBookingRequestCoroutine(pairingFinalizationViewModel, null));
                }
                return Unit.INSTANCE;
            case 1:
                OfferCellModel offerCellModel = (OfferCellModel)obj;
                Function1<String, Unit> function1 = offerCellModel.getOnOfferItemSelected();
                // A cell with no selection callback ignores the tap.
                if (function1 != null) {
                    function1.invoke(offerCellModel.getId());
                }
                return Unit.INSTANCE;
            case 2:
                Function0<Unit> neutralAction = ((BaseDialogEvent)obj).getNeutralAction();
                if (neutralAction != null) {
                    neutralAction.invoke();
                }
                return Unit.INSTANCE;
            default:
                ((Function0)obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
