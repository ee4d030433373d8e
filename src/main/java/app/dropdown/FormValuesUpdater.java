/*
 * Merges a new selection and a list of field values into formState.values, then decides whether
 * every stored value still equals its default. That answer is saved as formState.usesDefaults, and
 * if a ValidityTarget is set it is also sent to that target's listener as the text "true" or
 * "false".
 */
package app.dropdown;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.Unit;
import fieldvalue.FieldValue;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FormValuesUpdater implements Function2 {
    public final FormState formState;
    public final ValidityTarget validityTarget;
    public final Object defaultValues;

    public FormValuesUpdater(FormState formState, ValidityTarget validityTarget, Map defaultValues) {
        this.formState = formState;
        this.validityTarget = validityTarget;
        this.defaultValues = defaultValues;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String selection = (String) p1;
        List values = (List) p2;
        Intrinsics.checkNotNullParameter(values, "values");
        // A null selection leaves the stored selector entry unchanged. A non-null one overwrites
        // it.
        if (selection != null) {
            FieldKeys.Companion.getClass();
            this.formState.values.put(FieldKeys.SELECTOR, selection);
        }
        Map map = this.formState.values;
        Iterable iterable = values;
        // The map is sized from the pair count, or from 10 when the count is unknown, with a floor
        // of 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Map mapOf = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            // Only the string value of each FieldValue is kept, and its changed flag is dropped. A
            // key that appears twice keeps its last value.
            mapOf.put(pair.getFirst(), ((FieldValue) pair.getSecond()).value);
        }
        // putAll overwrites existing keys, and keys not in the list keep their old values.
        map.putAll(mapOf);
        boolean z = true;
        // An empty values map leaves z true. Otherwise the loop stops at the first entry whose
        // value differs from its default.
        if (!this.formState.values.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) this.formState.values.entrySet()) {
                Map defaultValuesMap = (Map) this.defaultValues;
                String defaultValue;
                // A missing default map or a missing key counts as a default of "". For example,
                // with defaults A equal to "x" and values A "x" plus selector "s", the selector's
                // "" does not match, so z becomes false.
                if (defaultValuesMap == null || (defaultValue = (String) defaultValuesMap.get(entry.getKey())) == null) {
                    defaultValue = "";
                }
                if (!defaultValue.equals(entry.getValue())) {
                    z = false;
                    break;
                }
            }
        }
        this.formState.usesDefaults = Boolean.valueOf(z);

        Unit unit = null;

        ValidityTarget validityTarget = this.validityTarget;
        if (validityTarget != null) {
            String validity = String.valueOf(z);
            FieldKeys key = validityTarget.key;
            // The single-entry map always holds key, so mapped equals the validity text and the
            // listener is called whenever a target is set.
            String mapped = (String) MapsKt.mapOf(new Pair<>(key, validity)).get(key);
            if (mapped != null) {
                validityTarget.listener.onValue(mapped);
            }
            unit = Unit.INSTANCE;
        }

        // Returns Unit when a target was notified and null when there was none.
        return unit;
    }
}
