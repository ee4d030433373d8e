/*
 * One Function1 that dispatches on kind to five unrelated updates of its payload: setting a
 * semantics content description, setting text on a view fetched from the payload, writing into a
 * MutableState, rebuilding an address form's fields for a chosen country, or, given a Throwable,
 * calling b on a FocusRequester. Case 3 is the only one that returns something other than Unit:
 * the field list it walked.
 */
package app.ui.callbacks;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.dropdown.b1_2;
import app.dropdown.l1_2;
import app.dropdown.m1_2;
import app.dropdown.p1_2;
import app.dropdown.w1_2;
import app.dropdown.x1_2;
import app.dropdown.y1_2;

public final class FieldUpdateLambda implements Function1 {
    public final int kind;
    public final Object payload;

    public FieldUpdateLambda(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription(semantics, (String) this.payload);
                return Unit.INSTANCE;
            case 1:
                String text = (String) obj;
                // The view is fetched through getValue on the payload's t on each call, so the
                // text goes to whatever object that returns at that moment.
                jh.v_2 view = (jh.v_2) ((com.stripe.android.stripe3ds2.views.c_2) this.payload).t.getValue();
                view.setText(text);
                return Unit.INSTANCE;
            case 2:
                S0.B_2 value = (S0.B_2) obj;
                ((androidx.compose.runtime.MutableState) this.payload).setValue(value);
                return Unit.INSTANCE;
            case 3:
                String country = (String) obj;
                wh.h_2 element = (wh.h_2) this.payload;
                // A null country skips this push, and the lookup below then uses registry.a
                // instead of the per-country map.
                if (country != null) {
                    element.j.c.i.q(country);
                }
                wh.k registry = element.l;
                List list;
                if (country != null) {
                    list = (List) registry.b.get(country);
                } else {
                    list = registry.a;
                }
                // A country missing from registry.b yields an empty list, so no field is touched
                // and an empty list is returned.
                Iterable fields = (Iterable) (list == null ? EmptyList.INSTANCE : list);
                for (b1_2 field : (Iterable<b1_2>) fields) {
                    wh.r_2 addressType = element.c;
                    Bi.O_2 isPlacesAvailable = element.d;
                    wh.b0_2 identifier = field.a();
                    // Only the field whose identifier equals wh.b0_2.s gets the trailing-icon
                    // check, but every field, matching or not, then receives element.b.
                    if (Intrinsics.areEqual(identifier, wh.b0_2.s)) {
                        y1_2.c_2 trailingIcon = null;
                        l1_2 sectionField = field instanceof l1_2 ? (l1_2) field : null;
                        x1_2 controller = sectionField != null ? sectionField.c : null;
                        p1_2 textController = controller instanceof p1_2 ? (p1_2) controller : null;
                        w1_2 config = textController != null ? textController.a : null;
                        m1_2 autocompleteConfig = config instanceof m1_2 ? (m1_2) config : null;
                        // The cast chain yields null at the first type that does not match, and
                        // then the icon is left as it was.
                        if (autocompleteConfig != null) {
                            uh.c_2 autocompleteType = addressType instanceof uh.c_2 ? (uh.c_2) addressType : null;
                            // Offer the trailing icon only where autocomplete is supported
                            if (Intrinsics.areEqual(autocompleteType != null ? Boolean.valueOf(autocompleteType.d(country, isPlacesAvailable)) : null, Boolean.TRUE)) {
                                trailingIcon = new y1_2.c_2(2131165786, Integer.valueOf(2131952667), true, new Hh.m_2(addressType, 3));
                            }
                            // Writes null when autocomplete is not offered for this country, so
                            // switching to such a country clears an icon that was set earlier.
                            autocompleteConfig.d.setValue(trailingIcon);
                        }
                    }
                    field.f(element.b);
                }
                return (List) fields;
            default:
                Throwable cause = (Throwable) obj;
                ((androidx.compose.ui.focus.FocusRequester) this.payload).b();
                return Unit.INSTANCE;
        }
    }
}
