/*
 * A Function0 whose result depends on kind. Kind 0 returns Unit, kind 1 returns a fresh random
 * UUID string, and any other value returns a map from each field definition's type key to that
 * definition.
 */
package app.ui.callbacks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import definitions.FieldDefinition;
import definitions.FieldDefinitions;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class IdSupplier implements Function0 {
    public final int kind;

    public IdSupplier(int kind) {
        this.kind = kind;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return UUID.randomUUID().toString();
            default:
                // Definitions keyed by their type key
                Iterable definitions = (Iterable) FieldDefinitions.ALL;
                // Sizes the map from the definition count, using 10 when ALL is not a Collection,
                // and never starts below 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(definitions, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map map = new LinkedHashMap(initialCapacity);
                for (Object element : definitions) {
                    Object value = element;
                    FieldDefinition definition = (FieldDefinition) value;
                    // If two definitions share a type key, the later one replaces the value but
                    // the key keeps its first insertion position.
                    map.put(definition.getType().key, value);
                }
                return map;
        }
    }
}
