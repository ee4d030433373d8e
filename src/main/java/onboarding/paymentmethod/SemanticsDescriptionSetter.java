/*
 * Semantics block that gives a payment-method cell its accessibility content description, taken
 * from the cell model.
 */
package onboarding.paymentmethod;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.ui.model.CellModel;

import kotlin.jvm.functions.Function1;

public final class SemanticsDescriptionSetter implements Function1 {
    public final CellModel cellModel;

    public SemanticsDescriptionSetter(CellModel cellModel) {
        this.cellModel = cellModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsScope = (SemanticsPropertyReceiver) obj;
        Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
        String contentDescription = this.cellModel.contentDescription;
        // A null description becomes an empty string, so the node always gets a content
        // description property, which is empty when the model has none.
        SemanticsPropertiesKt.setContentDescription(semanticsScope, contentDescription == null ? "" : contentDescription);
        return Unit.INSTANCE;
    }
}
