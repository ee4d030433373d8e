/*
 * Supplier whose result depends on kind. Kind 1 builds a list of Suggestion objects from the
 * SuggestionSource items, and every other kind returns Unit.
 */
package app.ui.components;

import java.util.ArrayList;
import java.util.List;

import collection.CollectionUtils;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import registry.model.Suggestion;
import sorting.Collector;
import suggestions.SuggestionItem;
import suggestions.SuggestionSource;

public final class SuggestionLoader implements Function0 {
    public final int kind;

    public SuggestionLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                List items = (List) SuggestionSource.items.getValue();
                // Items first pass through CollectionUtils.collectAll with a new Collector, and
                // the loop reads that output, not the raw source list.
                List list = CollectionUtils.collectAll(new Collector<>(), items);
                ArrayList arrayList = new ArrayList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Items that convert to null are dropped, so the result can be shorter than
                    // the input. For example, five items with two null conversions give three
                    // suggestions. An empty source yields an empty list.
                    Suggestion suggestion = ((SuggestionItem) list.get(i)).toSuggestion();
                    if (suggestion != null) {
                        arrayList.add(suggestion);
                    }
                }
                return arrayList;
            default:
                return Unit.INSTANCE;
        }
    }
}
