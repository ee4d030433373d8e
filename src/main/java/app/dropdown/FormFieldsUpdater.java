/*
 * Resets field values when the form's usesDefaults flag changes. A new value of true applies the
 * default values, and false restores each field to its initial value while keeping the current
 * selector. The optional field, unless hidden, receives the same value map as the fields passed
 * in.
 */
package app.dropdown;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FormFieldsUpdater implements Function2 {
    public final FormState formState;
    /**
     * The default map is typed Object but is cast back to Map when used. It may be null, and null
     * is treated as an empty map.
     */
    public final Object defaultValues;

    public FormFieldsUpdater(FormState formState, Map defaultValues) {
        this.formState = formState;
        this.defaultValues = defaultValues;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        List fields = (List) p1;
        Boolean multiStepFormValid = (Boolean) p2;
        Intrinsics.checkNotNullParameter(fields, "fields");
        FormState formState = this.formState;
        Unit result = null;
        // If the incoming flag equals the stored one, the local is cleared to null, nothing is
        // applied and null is returned. A null flag that replaces a non-null one is stored but
        // also applies nothing.
        if (!Intrinsics.areEqual(multiStepFormValid, formState.usesDefaults)) {
            formState.usesDefaults = multiStepFormValid;
        } else {
            multiStepFormValid = null;
        }
        // The optional field is placed in front of the given fields so that it is updated too,
        // unless it is hidden.
        List list = CollectionsKt.plus((Collection) CollectionsKt.listOfNotNull(formState.optionalFieldHidden ? null : formState.optionalField), (Iterable) fields);
        if (multiStepFormValid != null) {
            Object values;
            if (multiStepFormValid.booleanValue()) {
                values = this.defaultValues;
                if (values == null) {
                    values = MapsKt.emptyMap();
                }
            } else {
                // The reset map has the same keys as the current values, built in their iteration
                // order.
                LinkedHashMap currentValues = formState.values;
                Map map = new LinkedHashMap<>(MapsKt.mapCapacity(currentValues.size()));
                for (Map.Entry entry : (Set<Map.Entry>) currentValues.entrySet()) {
                    Object key = entry.getKey();
                    String value;
                    // The selector entry keeps its current value. Every other key goes back to its
                    // initial value, or to "" when it has no initial value. For example, with an
                    // initial value of A equal to "x" and no initial value for B, the result is A
                    // "x", B "", and the selector unchanged.
                    if (Intrinsics.areEqual(entry.getKey(), FieldKeys.SELECTOR)) {
                        value = (String) entry.getValue();
                    } else {
                        value = (String) formState.initialValues.get(entry.getKey());
                        if (value == null) {
                            value = "";
                        }
                    }
                    map.put(key, value);
                }
                values = map;
            }
            // Each field gets the whole map and uses whatever keys it needs.
            for (FieldWithValue fieldWithValue : (ArrayList<FieldWithValue>) list) {
                fieldWithValue.applyValues((Map) values);
            }
            result = Unit.INSTANCE;
        }
        // A non-null result means values were pushed to the fields, and null means the flag did
        // not change.
        return result;
    }
}
