/*
 * Zero-argument callback whose branch is picked by kind. Kind 0 clears a field's text through
 * CustomFieldsViewModel.updateTextValue. Every other kind treats target as a PaymentMethod and
 * reports it to a PaymentMethodListBaseViewModel's click handler, so the roles of target and
 * payload swap between the branches.
 */
package app.customfields;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.belronex.core.domain.model.payment.paymentMethods.DomainCard;

import paymentmethod.PaymentMethod;
import app.booking.paymentmethodlist.PaymentMethodListBaseViewModel;
import app.breadcrumb.FieldTag;

public final class CustomFieldAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public CustomFieldAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String id = ((FieldTag) this.payload).id;
                ((CustomFieldsViewModel) this.target).updateTextValue(id, "");
                return Unit.INSTANCE;
            }
            // Any non-zero kind lands here, and target and payload must then hold a PaymentMethod
            // and a PaymentMethodListBaseViewModel or the casts throw. Methods that are not
            // DomainCard are ignored.
            default: {
                PaymentMethod location2 = (PaymentMethod) this.target;
                if (location2 instanceof DomainCard) {
                    ((Function1) ((PaymentMethodListBaseViewModel) this.payload).getOnItemClick()).invoke(location2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
