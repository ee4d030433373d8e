/*
 * Supplies one of two results on demand as a Function0 chosen by kind. Kind 0 launches a selection
 * task for a list item in a view model's scope. Any other kind inflates a layout into a
 * ShippingInfoWidget and returns a binding that holds the widget and fifteen of its child views.
 * The binding path checks each child in a fixed order and stops at the first one that is absent.
 * Nothing is cached, so every default-kind call inflates the layout again.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CountryTextInputLayout;
import com.stripe.android.view.ShippingInfoWidget;
import com.stripe.android.view.StripeEditText;
import kotlinx.coroutines.BuildersKt;

public final class ShippingInfoBinder implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The two objects mean different things per kind. For kind 0, target is the view model and
     * extra the list item. For any other kind, target is the Context and extra the parent widget.
     */
    public ShippingInfoBinder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                com.stripe.android.paymentsheet.addresselement.n_2 viewModel = (com.stripe.android.paymentsheet.addresselement.n_2) obj2;
                items.ListItem listItem = (items.ListItem) obj;
                // SelectionTask captures the view model and the item and runs in that view model's
                // scope. invoke returns Unit at once without waiting for the task.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new SelectionTask(viewModel, listItem, null), 3, null);
                return kotlin.Unit.INSTANCE;
            default:
                int i = ShippingInfoWidget.w;
                LayoutInflater from = LayoutInflater.from((Context) obj2);
                ShippingInfoWidget shippingInfoWidget = (ShippingInfoWidget) obj;
                // A null parent is rejected before inflating, with a NullPointerException whose
                // message is parent, because the lookups below search inside this widget.
                if (shippingInfoWidget == null) {
                    throw new NullPointerException("parent");
                }
                // The widget is passed as the root, so the inflated children are attached to it
                // and the lookups can find them under the widget itself.
                from.inflate(2131493015, shippingInfoWidget);
                // Each lookup records its id so the error below can name the missing view.
                int missingId = 2131296471;
                // Each lookup runs only if every earlier one succeeded, so the order of these ids
                // is also the order in which a missing view gets reported.
                CountryTextInputLayout countryTextInputLayout = (CountryTextInputLayout) bindings.ViewLookup.findChildViewById(shippingInfoWidget, 2131296471);
                if (countryTextInputLayout != null) {
                    missingId = 2131296545;
                    StripeEditText stripeEditText = (StripeEditText) bindings.ViewLookup.findChildViewById(shippingInfoWidget, 2131296545);
                    if (stripeEditText != null) {
                        missingId = 2131296546;
                        StripeEditText stripeEditText2 = (StripeEditText) bindings.ViewLookup.findChildViewById(shippingInfoWidget, 2131296546);
                        if (stripeEditText2 != null) {
                            missingId = 2131296548;
                            StripeEditText stripeEditText3 = (StripeEditText) bindings.ViewLookup.findChildViewById(shippingInfoWidget, 2131296548);
                            if (stripeEditText3 != null) {
                                missingId = 2131296551;
                                StripeEditText stripeEditText4 = (StripeEditText) bindings.ViewLookup.findChildViewById(shippingInfoWidget, 2131296551);
                                if (stripeEditText4 != null) {
                                    missingId = 2131296552;
                                    StripeEditText stripeEditText5 = (StripeEditText) bindings.ViewLookup.findChildViewById(shippingInfoWidget, 2131296552);
                                    if (stripeEditText5 != null) {
                                        missingId = 2131296554;
                                        StripeEditText stripeEditText6 = (StripeEditText) bindings.ViewLookup.findChildViewById(shippingInfoWidget, 2131296554);
                                        if (stripeEditText6 != null) {
                                            missingId = 2131296555;
                                            StripeEditText stripeEditText7 = (StripeEditText) bindings.ViewLookup.findChildViewById(shippingInfoWidget, 2131296555);
                                            if (stripeEditText7 != null) {
                                                missingId = 2131297174;
                                                TextInputLayout textInputLayout = (TextInputLayout) bindings.ViewLookup.findChildViewById(shippingInfoWidget, 2131297174);
                                                if (textInputLayout != null) {
                                                    missingId = 2131297175;
                                                    TextInputLayout textInputLayout2 = (TextInputLayout) bindings.ViewLookup.findChildViewById(shippingInfoWidget, 2131297175);
                                                    if (textInputLayout2 != null) {
                                                        missingId = 2131297177;
                                                        TextInputLayout textInputLayout3 = (TextInputLayout) bindings.ViewLookup.findChildViewById(shippingInfoWidget, 2131297177);
                                                        if (textInputLayout3 != null) {
                                                            missingId = 2131297180;
                                                            TextInputLayout textInputLayout4 = (TextInputLayout) bindings.ViewLookup.findChildViewById(shippingInfoWidget, 2131297180);
                                                            if (textInputLayout4 != null) {
                                                                missingId = 2131297181;
                                                                TextInputLayout textInputLayout5 = (TextInputLayout) bindings.ViewLookup.findChildViewById(shippingInfoWidget, 2131297181);
                                                                if (textInputLayout5 != null) {
                                                                    missingId = 2131297183;
                                                                    TextInputLayout textInputLayout6 = (TextInputLayout) bindings.ViewLookup.findChildViewById(shippingInfoWidget, 2131297183);
                                                                    if (textInputLayout6 != null) {
                                                                        missingId = 2131297184;
                                                                        TextInputLayout textInputLayout7 = (TextInputLayout) bindings.ViewLookup.findChildViewById(shippingInfoWidget, 2131297184);
                                                                        if (textInputLayout7 != null) {
                                                                            // This line is reached only when all fifteen lookups
                                                                            // return a view. The widget comes first, followed by
                                                                            // the views in the order they were looked up.
                                                                            return new databinding.ShippingInfoWidgetBinding(shippingInfoWidget, countryTextInputLayout, stripeEditText, stripeEditText2, stripeEditText3, stripeEditText4, stripeEditText5, stripeEditText6, stripeEditText7, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout4, textInputLayout5, textInputLayout6, textInputLayout7);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any null lookup drops out of the nesting to here, with missingId still holding
                // the id just tried. For example, if the first three lookups succeed and the
                // fourth returns null, the message names the fourth id's resource. getResourceName
                // throws Resources.NotFoundException if the id has no resource.
                String resourceName = shippingInfoWidget.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
