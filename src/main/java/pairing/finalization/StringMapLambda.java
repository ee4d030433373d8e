/*
 * Takes a non-null String and, by id, either discards it and returns Unit or returns
 * TextMapper.map of it.
 */
package pairing.finalization;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import text.TextMapper;

public final class StringMapLambda implements Function1 {
    public final int id;

    public StringMapLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        String it = (String) obj;
        // Both branches reject null with checkNotNullParameter before doing anything else.
        switch (id) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                return TextMapper.map(it);
        }
    }
}
