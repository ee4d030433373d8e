/*
 * Forwards typed text to CustomFieldsViewModel.updateTextValue under the id of the FieldTag bound
 * at construction. CustomFieldAction makes the same call with the empty string to clear a field.
 */
package app.customfields;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.breadcrumb.FieldTag;

public final class TextValueUpdater implements Function2 {
    public final CustomFieldsViewModel viewModel;
    public final FieldTag fieldRef;

    public TextValueUpdater(CustomFieldsViewModel customFieldsViewModel, FieldTag fieldTag) {
        this.viewModel = customFieldsViewModel;
        this.fieldRef = fieldTag;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        String string = (String) object;
        // A null value throws before the view model is called, and the second argument is ignored.
        Intrinsics.checkNotNullParameter(string, "value");
        this.viewModel.updateTextValue(this.fieldRef.id, string);
        return Unit.INSTANCE;
    }
}
