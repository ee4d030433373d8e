/*
 * Supplies a value on demand by variant: 3 builds a new Regex for exactly six digits on every
 * call, and every other variant returns Unit.
 */
package elnovia;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.text.Regex;

public final class LazyPatternSupplier implements Function0 {
   private final int variant;

   public LazyPatternSupplier(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return Unit.INSTANCE;
         case 1:
            return Unit.INSTANCE;
         case 2:
            return Unit.INSTANCE;
         case 3:
            // Anchored at both ends, so 123456 matches but 1234567 and 12345 do not.
            return new Regex("^[0-9]{6}$");
         default:
            return Unit.INSTANCE;
      }
   }
}
