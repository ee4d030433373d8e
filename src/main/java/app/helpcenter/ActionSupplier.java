/*
 * Bundles seven unrelated no-argument actions behind one Function0, picking the body by kind and
 * casting the stored source to the type that body needs. Kinds 0 to 5 each expect one source type,
 * and any higher kind treats the source as the default tip menu view model. A source of the wrong
 * type throws ClassCastException only when invoked. Kinds 3, 4 and 5 return a value read or built
 * from the source, while the other bodies act and return Unit.
 */
package app.helpcenter;

import kotlin.text.StringsKt;

import Jj.P_2;

import Nj.b_2;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.MutableLiveData;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract;
import com.stripe.android.paymentsheet.addresselement.n_2;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import gh.v_2;
import gh.w_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import app.tiptype.TipTypeItem;

import app.tipoption.TipOption;

import app.tipconfirm.ConfirmState;

import settip.SetDefaultTipMenuViewModel;

import app.ui.mapping.BackStackEntry;

import app.sheet.bridge.FragmentComponentBound;

// Shared no-argument action; kind selects which body runs against the source.
public final class ActionSupplier implements Function0 {

    public final int kind;
    public final Object source;

    public ActionSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Only kind 1 assigns these, so in the default branch addressDetailsValue is still null.
        Bg.a_2 addressDetails = null;
        Object addressDetailsValue = null;
        Object value = this.source;
        switch (kind) {
            case 0:
                Boolean flag = Boolean.FALSE;
                ((Function1) value).invoke(flag);
                return Unit.INSTANCE;
            case 1:
                n_2 addressElement = (n_2) value;
                P_2 flow = addressElement.n;
                // A blank value from flow.d leaves addressDetails null, so k receives null.
                // Otherwise the text is wrapped before being passed on.
                if (!StringsKt.isBlank((CharSequence) flow.d.getValue())) {
                    addressDetails = new Bg.a_2(null, new com.stripe.android.paymentsheet.n_2.a_2((String) flow.d.getValue(), 59), null, 13);
                    addressDetailsValue = addressDetails;
                }
                addressElement.k(addressDetails);
                return Unit.INSTANCE;
            case 2:
                ((BackStackEntry.Holder) value).listener.onResult(FragmentComponentBound.Result.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Kinds 3 and 5 just return a field of the source, with no side effects.
                return ((PaymentConfiguration) value).e;
            case 4:
                b_2 workContext = ChallengeActivity.q;
                ChallengeActivity activity;
                // Builds a v_2 from two parts of the activity's m() result and the value held in
                // activity.i.
                return new v_2((activity = (ChallengeActivity) value).m().i, (w_2) activity.i.getValue(), activity.m().e);
            case 5:
                return ((Stripe3ds2TransactionContract.a_2) value).k_2;
            default:
                SetDefaultTipMenuViewModel viewModel = (SetDefaultTipMenuViewModel) value;
                TipOption amount = viewModel.selectedTip;
                // The tip menu changes only when a tip is selected and its amount converts to a
                // type. Otherwise nothing is posted and no amount is applied.
                if (amount != null && amount.tip.getAmountAsType() != null) {
                    MutableLiveData tipTypesLive = viewModel.tipTypes;
                    List value2 = (List) tipTypesLive.getValue();
                    ArrayList list;
                    if (value2 != null) {
                        Iterable iterable = (Iterable) value2;
                        // Presizes to the item count, or 10 when the source is not a Collection.
                        // Each item is copied with false as the new flag.
                        list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (TipTypeItem item : (Iterable<TipTypeItem>) iterable) {
                            list.add(TipTypeItem.copy(item, false));
                        }
                    } else {
                        // A missing list posts null rather than an empty list.
                        list = null;
                    }
                    tipTypesLive.postValue(list);
                    MutableLiveData confirmStateLive = viewModel.confirmState;
                    ConfirmState value1 = (ConfirmState) confirmStateLive.getValue();
                    // postValue delivers later on the main thread. When no confirm state is held,
                    // addressDetailsValue, which is null in this branch, is posted.
                    confirmStateLive.postValue(value1 != null ? ConfirmState.copy(value1, true, false, null, 59) : addressDetailsValue);
                    // Applies the selected tip after both updates are queued.
                    viewModel.applyAmount(viewModel.selectedTip);
                }
                return Unit.INSTANCE;
        }
    }

}
