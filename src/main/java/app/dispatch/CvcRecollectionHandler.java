/*
 * Turns collected CVC data into a recollection step on a payment sheet view model. It builds one
 * interactor from the CVC, the card brand, a flag derived from the current metadata and the view
 * model's processing flow. It then launches a CvcRecollectionJob with that interactor and pushes a
 * CvcRecollection screen holding the same instance onto n. The job and the screen therefore share
 * one interactor.
 */
package app.dispatch;

import cards.CardNetwork;
import kotlinx.coroutines.BuildersKt;
import cvc.CvcRecollectionData;
import cvc.CvcRecollectionInteractor;
import flow.StateDataFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import metadata.PaymentMetadata;
import kotlinx.coroutines.CoroutineScope;
import sheetnav.SheetScreen;

public final class CvcRecollectionHandler implements Function1 {
    public final com.stripe.android.paymentsheet.w_2 paymentSheet;

    public CvcRecollectionHandler(com.stripe.android.paymentsheet.w_2 paymentSheet) {
        this.paymentSheet = paymentSheet;
    }

    @Override
    public final Object invoke(Object p0) {
        CvcRecollectionData cvcRecollectionData = (CvcRecollectionData) p0;
        Intrinsics.checkNotNullParameter(cvcRecollectionData, "cvcRecollectionData");
        com.stripe.android.paymentsheet.w_2 viewModel = this.paymentSheet;
        CvcRecollectionInteractor.Factory factory = viewModel.H;
        String cvc = cvcRecollectionData.cvc;
        // A null cvc is replaced with an empty string, so the interactor always gets a non-null
        // value.
        if (cvc == null) {
            cvc = "";
        }
        PaymentMetadata metadata = (PaymentMetadata) viewModel.m.getValue();
        // b is true only when the metadata and its stripeIntent are both present and q1() returns
        // false; any missing piece gives false.
        boolean b = (metadata == null || (metadata.stripeIntent == null) || metadata.stripeIntent.q1()) ? false : true;
        CardNetwork card = cvcRecollectionData.cardBrand;
        Intrinsics.checkNotNullParameter(card, "cardBrand");
        CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
        factory.getClass();
        StateDataFlow processing = viewModel.p;
        Intrinsics.checkNotNullParameter(processing, "processing");
        CvcRecollectionInteractor interactor = new CvcRecollectionInteractor(cvc, card, b, processing, scope);
        // An empty context means the job runs on the view model scope's dispatcher and is
        // cancelled with that scope.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CvcRecollectionJob(interactor, viewModel, null));
        viewModel.n.c(new SheetScreen.CvcRecollection(interactor));
        return Unit.INSTANCE;
    }
}
