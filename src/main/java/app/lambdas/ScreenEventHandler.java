/*
 * A one-argument handler whose kind picks one of five screen reactions. It passes a location to a
 * view model, acts on an address search result, builds a submit button model from an enabled flag,
 * recovers after an error, or saves a favourite by name. Kind 2 returns a PrimaryButtonModel and
 * the others return Unit.
 */
package app.lambdas;

import app.cancellationreason.CustomCancellationReasonViewModel;
import app.common.BoundMethodReference;
import app.core.NullSafety;
import app.core.Resource;
import app.dialog2.PlainStyle;
import app.favourite.AddressMapState;
import app.favourite.AddressSearchResult;
import app.payment.Location2;
import app.ui.util.ViewExtensionsKt;
import rendatix.RendaTixViewModel;
import rendatix.SaveFavouriteAction;
import ui.model.PrimaryButtonModel;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment;

import kotlin.jvm.functions.Function1;

public final class ScreenEventHandler implements Function1 {

    public final int kind;
    public final Object target;

    public ScreenEventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                Location2 it = (Location2)p1;
                ((DriverDetailsViewModel)target).onLocationChanged(it);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Resource resource = (Resource)p1;
                // The search result is consumed from the resource; only a non-null result triggers
                // the pairing view model callback, and the result itself is not passed on.
                AddressSearchResult addressSearchResult = (AddressSearchResult)resource.consumeContent();
                if (addressSearchResult != null) {
                    ((PairingDestinationFragment)target).getPairingViewModel().onAddressSearchResult();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Boolean isEnabled = (Boolean)p1;
                CustomCancellationReasonViewModel viewModel = (CustomCancellationReasonViewModel)target;
                String text = ViewExtensionsKt.getStringFromOwner(viewModel, 2131951745);
                // A null flag fails this non-null check before any button is built.
                kotlin.jvm.internal.Intrinsics.checkNotNull(isEnabled);
                boolean enabled = isEnabled;
                BoundMethodReference onSubmit = new BoundMethodReference(0, viewModel, CustomCancellationReasonViewModel.class, "onCancellationReasonSubmitted", "onCancellationReasonSubmitted()V", 0, 2);
                // The button is enabled exactly when the flag is true, and clicking it calls
                // onCancellationReasonSubmitted through a bound method reference; the remaining
                // constructor arguments are passed as given.
                return new PrimaryButtonModel(text, null, false, enabled, true, onSubmit, 22, null);
            }
            // On failure the error is ignored, and three steps run in this order: the loading
            // state is reset with PlainStyle.preset, an AddressSearchResult action is posted, and
            // the state refreshes.
            case 3: {
                Throwable it = (Throwable)p1;
                ((AddressMapState)target).loadingEvent.postValue(new Resource(PlainStyle.preset));
                ((AddressMapState)target).actionEvent.postValue(new Resource(AddressSearchResult.INSTANCE));
                ((AddressMapState)target).refresh();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String it = (String)p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "favouriteName");
                RendaTixViewModel viewModel = (RendaTixViewModel)target;
                viewModel.getClass();
                // The name is checked non-null first, then letBoth receives favouriteType,
                // address, and a save action bound to this view model and the name.
                NullSafety.letBoth(viewModel.favouriteType, viewModel.address, new SaveFavouriteAction(viewModel, it));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
