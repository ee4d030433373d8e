package elnovia;

import functions.Callback;

import kotlinbase.Unit;

import text.RegexPattern;

public final class LazyPatternSupplier implements Callback {
   private final int variant;

   public LazyPatternSupplier(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object get() {
      switch (this.variant) {
         case 0:
            return Unit.INSTANCE;
         case 1:
            return Unit.INSTANCE;
         case 2:
            return Unit.INSTANCE;
         case 3:
            return new RegexPattern("^[0-9]{6}$");
         default:
            return Unit.INSTANCE;
      }
   }
}
