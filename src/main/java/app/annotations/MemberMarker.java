/*
 * Marker annotation without elements, usable on parameters, methods and fields, under default
 * class retention.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({
        ElementType.PARAMETER,
        ElementType.METHOD,
        ElementType.FIELD
})
public @interface MemberMarker {
}
