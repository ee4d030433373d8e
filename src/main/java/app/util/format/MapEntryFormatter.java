/*
 * Formats a map entry as "key=value". It renders primitive and object arrays with Arrays.toString
 * so that their contents appear instead of an identity string, and uses toString for every other
 * value.
 */
package app.util.format;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MapEntryFormatter implements Function1
{
    public static final MapEntryFormatter INSTANCE = new MapEntryFormatter();

    public MapEntryFormatter() {}

    @Override
    public final Object invoke(Object obj)
    {
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "entry");
        // The key is cast to String, so a key of another type throws ClassCastException. A null
        // key prints as "null".
        String s = (String) entry.getKey();
        Object value = entry.getValue();
        String str;
        // Each primitive array type needs its own branch because Arrays.toString has a separate
        // overload per type. For example, the key "ids" with int[] {1, 2} gives "ids=[1, 2]", and
        // an empty array gives "ids=[]".
        if (value instanceof boolean[]) {
            str = Arrays.toString((boolean[]) value);
            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        } else if (value instanceof char[]) {
            str = Arrays.toString((char[]) value);
            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        } else if (value instanceof byte[]) {
            str = Arrays.toString((byte[]) value);
            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        } else if (value instanceof short[]) {
            str = Arrays.toString((short[]) value);
            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        } else if (value instanceof int[]) {
            str = Arrays.toString((int[]) value);
            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        } else if (value instanceof float[]) {
            str = Arrays.toString((float[]) value);
            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        } else if (value instanceof long[]) {
            str = Arrays.toString((long[]) value);
            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        } else if (value instanceof double[]) {
            str = Arrays.toString((double[]) value);
            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        } else if (value instanceof Object[]) {
            str = Arrays.toString((Object[]) value);
            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        } else {
            // A null value falls through to this branch, where calling toString throws
            // NullPointerException.
            str = value.toString();
        }
        return s + "=" + str;
    }
}
