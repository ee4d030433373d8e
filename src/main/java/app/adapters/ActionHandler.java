/*
 * Adapts several unrelated one-argument callbacks into one Function1, with the branch picked by
 * the kind given at construction. Each branch casts the argument and the stored target to the
 * types it needs, so a handler whose kind is paired with the wrong target or argument fails with
 * ClassCastException only when invoked. The branches either start background work, build an action
 * model, or write into observable state. Kind 1 returns the built model, and the others return
 * Unit.
 */
package app.adapters;

import app.di2.GroupAddAdapter;

import app.ui.screens2.ScreenState;
import app.ui.screens2.ActionModel;
import app.ui.screens2.ActionModels;

import runtime.SnapshotState;
import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModelKt;

import com.stripe.android.paymentsheet.addresselement.n_2$a;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

public final class ActionHandler implements Function1 {
    /**
     * Kinds 0, 1 and 2 have their own branches, and any other value falls through to the default
     * branch.
     */
    public final int kind;
    public final Object target;

    public ActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // A null string is rejected here by the Kotlin parameter check, reported as
                // parameter it, before any coroutine is created.
                checks.Intrinsics.checkNotNullParameter(str, "it");
                com.stripe.android.paymentsheet.addresselement.n_2 viewModel = (com.stripe.android.paymentsheet.addresselement.n_2) this.target;
                // The work runs asynchronously in the view model's scope, and invoke returns Unit
                // without waiting. The mask 3 tells launch$default to use its defaults for the
                // context and start arguments passed as null.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new n_2$a(viewModel, str, null), 3, null);
                return kotlin.Unit.INSTANCE;
            case 1:
                ScreenState screenState = (ScreenState) obj;
                checks.Intrinsics.checkNotNullParameter(screenState, "state");
                app.ui.mapping.BackStackEntry.Handler handler = (app.ui.mapping.BackStackEntry.Handler) this.target;
                // The trailing button's enabled and processing flags copy the incoming state.
                // Tapping it runs TaskAction kind 1, which dispatches ScreenEvent.Dismiss to this
                // same handler's interactor.
                return ActionModels.create(false, handler.interactor.config, new ActionModel.Trailing.Button(screenState.enabled, screenState.processing, new TaskAction(handler, 1)));
            case 2:
                ((MutableState) this.target).setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return kotlin.Unit.INSTANCE;
            default:
                // The origin row is rebuilt on every call, and this flag decides whether it gets a
                // trailing icon that calls addVia. Passing false therefore removes any icon shown
                // before.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                app.address.DestinationViewModel destinationViewModel = (app.address.DestinationViewModel) this.target;
                String str2 = destinationViewModel.originText;
                String stringFromOwner = app.ui.util.ViewExtensionsKt.getStringFromOwner(destinationViewModel, 2131951670);
                app.address.TextChangedReference textChangedReference = new app.address.TextChangedReference(2, destinationViewModel, app.address.DestinationViewModel.class, "onPickupTextChanged", "onPickupTextChanged(Ljava/lang/String;Ljava/lang/Object;)V", 0);
                app.address.FocusChangedReference focusChangedReference = new app.address.FocusChangedReference(2, destinationViewModel, app.address.DestinationViewModel.class, "onFocusPickup", "onFocusPickup(ZLjava/lang/Object;)V", 0);
                app.fields.PickupField pickupField = app.fields.PickupField.INSTANCE;
                // The field counts as selected only when the current field type equals the
                // PickupField singleton.
                boolean pickupSelected = checks.Intrinsics.areEqual(destinationViewModel.currentFieldType, pickupField);
                app.handlers.FieldAction fieldAction = new app.handlers.FieldAction(destinationViewModel, 1);
                ui.model.InputFieldModel inputFieldModel = new ui.model.InputFieldModel(null, null, str2, stringFromOwner, null, pickupField, null, pickupSelected, false, textChangedReference, focusChangedReference, null, null, null, fieldAction, null, 95059);
                SnapshotState originState = destinationViewModel.originState;
                app.ui.model.IconModel iconModel;
                if (booleanValue) {
                    GroupAddAdapter groupAddAdapter = new GroupAddAdapter(0, destinationViewModel, app.address.DestinationViewModel.class, "addVia", "addVia()V", 0, 2);
                    iconModel = new app.ui.model.IconModel(2131165457, null, null, groupAddAdapter, 6, null);
                } else {
                    iconModel = null;
                }
                // Observers of originState see the change only because a new FieldRowModel is
                // written here, pairing the input model with the icon or with null.
                originState.setValue(new app.models.FieldRowModel(inputFieldModel, iconModel, 4));
                return kotlin.Unit.INSTANCE;
        }
    }
}
