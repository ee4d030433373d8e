/*
 * Composable callback that redraws the prebooking bottom sheet. The constructor stores every
 * argument PrebookingScreenKt.PrebookingBottomSheet needs, and each invoke replays them with the
 * Composer it is given. The second invoke argument is ignored, and the result is always Unit.
 */
package app.booking.prebooking;

import java.util.List;

import app.offers.OfferCellModel;
import kotlin.jvm.functions.Function1;
import paymentmethod.PaymentMethod;
import address.AddressModel;
import ui.model.AlertModel;
import ui.model.InputFieldModel;
import ui.model.PrimaryButtonModel;
import ui.model.ToolbarModel;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CapturedScreenLambda implements Function2 {
    /**
     * First changed-flag mask from the original call; invoke sets its lowest bit before passing it
     * on.
     */
    public final int changed;
    /**
     * Second mask, passed through updateChangedFlags without the extra bit.
     */
    public final int changed1;
    public final PrimaryButtonModel colors;
    public final AlertModel openDialog;
    public final InputFieldModel openSheet;
    public final AddressModel pickerState;
    public final Modifier selectedDate;
    public final ToolbarModel stateList;
    public final String text;
    public final PrimaryButtonModel textStyle;
    public final PaymentMethod userLocation;
    public final List viewModel;
    public final boolean visibleContent;
    public final boolean visibleSecondary;
    public final boolean visibleSheet;
    public final Function0 onConfirm;
    public final Function1 onConvert;
    public final OfferCellModel stateColors;

    /**
     * Each field is assigned from the parameter of its declared type, so read these assignments
     * rather than the field names to see which argument each one carries; invoke passes them in
     * this same parameter order.
     */
    public CapturedScreenLambda(Modifier selectedDate, Function0 onConfirm, boolean visibleContent, boolean visibleSecondary, boolean visibleSheet, ToolbarModel toolbarModel, PaymentMethod location2, AlertModel alertModel, InputFieldModel inputFieldModel, List list, AddressModel pickerState, OfferCellModel offerCellModel, String str, PrimaryButtonModel primaryButtonModel, PrimaryButtonModel primaryButtonModel2, Function1 function1, int changed, int changed1) {
        this.selectedDate = selectedDate;
        this.onConfirm = onConfirm;
        this.visibleContent = visibleContent;
        this.visibleSecondary = visibleSecondary;
        this.visibleSheet = visibleSheet;
        this.stateList = toolbarModel;
        this.userLocation = location2;
        this.openDialog = alertModel;
        this.openSheet = inputFieldModel;
        this.viewModel = list;
        this.pickerState = pickerState;
        this.stateColors = offerCellModel;
        this.text = str;
        this.colors = primaryButtonModel;
        this.textStyle = primaryButtonModel2;
        this.onConvert = function1;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier selectedDate = this.selectedDate;
        Function0 onConfirm = this.onConfirm;
        boolean visibleContent = this.visibleContent;
        boolean visibleSecondary = this.visibleSecondary;
        boolean visibleSheet = this.visibleSheet;
        ToolbarModel toolbarModel = this.stateList;
        InputFieldModel inputFieldModel = this.openSheet;
        List list = this.viewModel;
        PrimaryButtonModel primaryButtonModel = this.textStyle;
        Function1 function1 = this.onConvert;
        // The first argument must be a Composer, or the cast fails. ORing 1 into changed sets the
        // force bit Compose reads in that mask, so a stored 6 becomes 7 before updateChangedFlags,
        // while changed1 keeps its value.
        PrebookingScreenKt.PrebookingBottomSheet(selectedDate, onConfirm, visibleContent, visibleSecondary, visibleSheet, toolbarModel, this.userLocation, this.openDialog, inputFieldModel, list, this.pickerState, this.stateColors, this.text, this.colors, primaryButtonModel, function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
