package app.booking.prebooking;

import java.util.List;

import app.offers.OfferCellModel;
import kotlin.jvm.functions.Function1;
import location.Location2;
import picker.PickerState;
import ui.model.AlertModel;
import ui.model.InputFieldModel;

public final class SecondaryCapturedScreenLambda implements ki.o_2 {
    public final int changed;
    public final PickerState pickerState;
    public final androidx.compose.ui.d_2 selectedDate;
    public final List stateList;
    public final String text;
    public final OfferCellModel userLocation;
    public final InputFieldModel viewModel;
    public final AlertModel visibleDialog;
    public final Location2 onConfirm;
    public final Function1 onConvert;

    public SecondaryCapturedScreenLambda(androidx.compose.ui.d_2 selectedDate, Location2 location2, AlertModel alertModel, InputFieldModel inputFieldModel, List list, PickerState pickerState, OfferCellModel offerCellModel, String str, Function1 function1, int changed) {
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
    public final Object r(Object obj, Object obj2) {
        androidx.compose.ui.d_2 selectedDate = this.selectedDate;
        Location2 location2 = this.onConfirm;
        AlertModel alertModel = this.visibleDialog;
        InputFieldModel inputFieldModel = this.viewModel;
        List list = this.stateList;
        String str = this.text;
        Function1 function1 = this.onConvert;
        PrebookingScreenKt.PrebookingDetails(selectedDate, location2, alertModel, inputFieldModel, list, this.pickerState, this.userLocation, str, function1, (X.l_2) obj, X.S0_2.d(this.changed | 1));
        return Uh.F_2.a;
    }
}
