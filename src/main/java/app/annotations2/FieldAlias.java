/*
 * Documented, runtime-visible annotation for fields and methods that carries a primary name in
 * value and optional alternate names, empty by default.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface FieldAlias {
  String[] alternate() default {};

  String value();
}
