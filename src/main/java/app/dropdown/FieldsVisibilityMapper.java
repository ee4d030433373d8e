/*
 * Works out the ordered list of fields to show from FormState and the caller's other fields. The
 * result depends on the form's visibility kind, on whether the optional field is hidden, and on
 * whether the visibility rules match the first argument.
 */
package app.dropdown;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import conditions.VisibilityRules;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class FieldsVisibilityMapper implements Function4 {
    public final FormState formState;

    public FieldsVisibilityMapper(FormState formState) {
        this.formState = formState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Only the first two arguments are read. The third and fourth are accepted to fit
        // Function4 but are never used.
        String str = (String) p1;
        List otherFields = (List) p2;
        Intrinsics.checkNotNullParameter(otherFields, "otherFields");
        // listOf over an array keeps nulls, so when the optional field is hidden this list and the
        // next one keep a null in its slot.
        List list3 = CollectionsKt.listOf(new FieldItem[]{this.formState.leadingField, this.formState.optionalFieldHidden ? null : this.formState.optionalField, this.formState.extraField});
        List listOf = CollectionsKt.listOf(new FieldItem[]{this.formState.leadingField, this.formState.optionalFieldHidden ? null : this.formState.optionalField});
        Iterable iterable = otherFields;
        List plus = CollectionsKt.plus(listOf, iterable);
        // listOfNotNull removes the hidden optional field here. This is the only candidate list
        // without the leading field.
        List plus2 = CollectionsKt.plus((Collection) CollectionsKt.listOfNotNull(this.formState.optionalFieldHidden ? null : this.formState.optionalField), iterable);

        FieldVisibility visibility = this.formState.visibility;

        // For Conditional visibility, a rule match gives leading, optional and extra fields, and
        // no match gives leading, optional and other fields. Always also gives leading, optional
        // and other fields, and any other visibility gives optional and other fields only. For
        // example, a Conditional that does not match, with the optional field hidden, yields
        // leading, null, then the other fields.
        List plus3 = visibility instanceof FieldVisibility.Conditional ? VisibilityRules.Companion.matches((FieldVisibility.Conditional) visibility, str, this.formState.rules) ? list3 : plus : !(visibility instanceof FieldVisibility.Always) ? plus2 : plus;

        // The trailing field is appended for every visibility whose mode is not HIDDEN.
        if (this.formState.visibility.getMode() != Visibility.HIDDEN) {
            plus3 = CollectionsKt.plus(plus3, this.formState.trailingField);
        }

        return plus3;
    }
}
