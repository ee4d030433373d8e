/*
 * Composable callback that redraws the prebooking details section by calling
 * PrebookingScreenKt.PrebookingDetails with nine values captured at construction and the Composer
 * passed to invoke; the second invoke argument is ignored.
 */
package app.booking.prebooking;

import java.util.List;

import app.offers.OfferCellModel;
import kotlin.jvm.functions.Function1;
import paymentmethod.PaymentMethod;
import address.AddressModel;
import ui.model.AlertModel;
import ui.model.InputFieldModel;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class SecondaryCapturedScreenLambda implements Function2 {
    public final int changed;
    public final AddressModel pickerState;
    public final Modifier selectedDate;
    public final List stateList;
    public final String text;
    public final OfferCellModel userLocation;
    public final InputFieldModel viewModel;
    public final AlertModel visibleDialog;
    public final PaymentMethod onConfirm;
    public final Function1 onConvert;

    /**
     * Fields hold the parameter of their declared type, e.g. onConfirm stores the PaymentMethod
     * and viewModel the InputFieldModel; invoke passes them in this parameter order.
     */
    public SecondaryCapturedScreenLambda(Modifier selectedDate, PaymentMethod location2, AlertModel alertModel, InputFieldModel inputFieldModel, List list, AddressModel pickerState, OfferCellModel offerCellModel, String str, Function1 function1, int changed) {
        this.selectedDate = selectedDate;
        this.onConfirm = location2;
        this.visibleDialog = alertModel;
        this.viewModel = inputFieldModel;
        this.stateList = list;
        this.pickerState = pickerState;
        this.userLocation = offerCellModel;
        this.text = str;
        this.onConvert = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier selectedDate = this.selectedDate;
        PaymentMethod location2 = this.onConfirm;
        AlertModel alertModel = this.visibleDialog;
        InputFieldModel inputFieldModel = this.viewModel;
        List list = this.stateList;
        String str = this.text;
        Function1 function1 = this.onConvert;
        // Only one changed mask exists here; ORing in 1 sets its force bit, so a stored 0 becomes
        // 1 before updateChangedFlags adjusts it.
        PrebookingScreenKt.PrebookingDetails(selectedDate, location2, alertModel, inputFieldModel, list, this.pickerState, this.userLocation, str, function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
