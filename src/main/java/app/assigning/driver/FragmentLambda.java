/*
 * One-argument callback shared by several screens. The id selects the action and target holds the
 * object it acts on, so each id needs a matching target type or the casts throw. Ids 0 to 2 react
 * to booking details, an error and an address-search result by calling into a view model, and each
 * returns Unit. Any other id builds the custom field form's toolbar model.
 */
package app.assigning.driver;

import app.booking2.BookingViewModelFragment;
import app.callbacks.CardActionRunner;
import app.cancellationreason.CancellationReasonListViewModel;
import app.customfields.CustomFieldFragment;
import app.di2.StartRefreshCallback;
import app.ui.model.ActionableTextModel;
import app.ui.model.IconModel;
import app.ui.util.ViewExtensionsKt;
import ui.model.ToolbarModel;

import com.belronex.passengerapp.R;
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingViaAddressFragment;
import com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver.AssigningDriverFragment;

import booking.BookingDetails;

import resource.Resource;

import address.AddressSearchResult;

import form.FormValues;

import format.TitleFormatter;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FragmentLambda implements Function1 {
    public final int id;
    public final Object target;

    public FragmentLambda(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (id) {
            case 0:
                // The argument is cast but its contents are never read; the cast still rejects a
                // wrong type.
                BookingDetails it = (BookingDetails) p0;
                BookingViewModelFragment assigningFragment = (AssigningDriverFragment) target;
                // Each time booking details arrive, both view model calls run, in this order.
                assigningFragment.getViewModel2().getStopReceiver();
                assigningFragment.getViewModel2().setupSourceReceiver();
                return Unit.INSTANCE;
            case 1:
                // The throwable is not inspected, so any error leads to the reasons being
                // published.
                Throwable it2 = (Throwable) p0;
                CancellationReasonListViewModel reasonsViewModel = (CancellationReasonListViewModel) target;
                reasonsViewModel.publishReasons();
                return Unit.INSTANCE;
            case 2:
                // A resource without data is ignored, so only a loaded address triggers selection.
                if (((AddressSearchResult) ((Resource) p0).getData()) != null) {
                    ((SearchHistoryEditPrebookingViaAddressFragment) target).getViewModel().onAddressSelected();
                }
                return Unit.INSTANCE;
            default:
                List items = (List) p0;
                CustomFieldFragment fragment = (CustomFieldFragment) target;
                // The title text comes from a string resource and is run through TitleFormatter.
                String title = TitleFormatter.format(ViewExtensionsKt.getStringFromOwner(fragment, R.string.full_address_details_confirmation_screen_header));
                // The close icon's click is bound to the fragment's requestDismiss method.
                CardActionRunner dismissAction = new CardActionRunner(0, fragment, CustomFieldFragment.class, "requestDismiss", "requestDismiss()V", 0, 3);
                IconModel icon = new IconModel(R.drawable.ic_cancel, null, null, dismissAction, 6, null);
                String stringFromOwner = ViewExtensionsKt.getStringFromOwner(fragment, R.string.intermediate_destination_next_button_text);
                FormValues formValues = fragment.getFormValues();
                // Validity is checked once, at this call, so the next button's enabled state shows
                // the form as it was when this list arrived.
                boolean isValid = fragment.validator.isValid(formValues);
                ActionableTextModel actionable = new ActionableTextModel(stringFromOwner, new StartRefreshCallback(0, fragment, CustomFieldFragment.class, "onCustomFieldNextClick", "onCustomFieldNextClick()V", 0, 3), isValid);
                return new ToolbarModel(title, false, null, icon, actionable, 38);
        }
    }
}
