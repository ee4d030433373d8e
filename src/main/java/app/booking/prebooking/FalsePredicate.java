/*
 * Function that answers false for every SheetValue it is given; a null argument fails Kotlin's
 * non-null parameter check first.
 */
package app.booking.prebooking;

import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FalsePredicate implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((SheetValue) obj, "it");
        return Boolean.FALSE;
    }
}
