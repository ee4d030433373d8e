/*
 * Four unrelated single-argument functions keyed by kind: kind 0 filters a list, kind 1 accepts a
 * Boolean and does nothing with it, kind 2 maps a card brand to a brand choice paired with a
 * dropdown option, and any other kind configures focus properties.
 */
package app.ui.screens;

import Bh.CardBrandChoice;

import androidx.compose.ui.focus.FocusProperties;

import cg.CardBrand;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import v7.Location2;
import v7.Location2Subtype;

import app.dropdown.CardBrandOption;

public final class PaymentLambda implements Function1 {
    public final int kind;

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List paymentMethods = (List) obj;
                Intrinsics.checkNotNullParameter(paymentMethods, "paymentMethods");
                Iterable<Object> iterable = (Iterable) paymentMethods;
                List list = new ArrayList();
                for (Object object : iterable) {
                    // Drops every element that is a Location2Subtype and keeps the rest in order;
                    // each element must be a Location2 or the cast throws, e.g. [A, S, B] with S a
                    // subtype gives [A, B].
                    if (!(((Location2) object) instanceof Location2Subtype)) {
                        list.add(object);
                    }
                }
                return list;
            case 1:
                ((Boolean) obj).booleanValue();
                Unit unit = Unit.INSTANCE;
                return unit;
            case 2:
                CardBrand brand = (CardBrand) obj;
                Intrinsics.checkNotNullParameter(brand, "brand");
                CardBrandOption option = CardBrandOption.BRAND;
                String code;
                // Unknown maps to a null code instead of its own code.
                if (brand == CardBrand.Unknown) {
                    code = null;
                } else {
                    code = brand.code;
                }
                // The second CardBrandChoice argument is always true here.
                return new Pair(option, new CardBrandChoice(code, true));
            default:
                FocusProperties modifier = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(modifier, "$this$focusProperties");
                // Makes the element unable to take focus.
                modifier.setCanFocus(false);
                return Unit.INSTANCE;
        }
    }

    public PaymentLambda(int kind) {
        this.kind = kind;
    }
}
