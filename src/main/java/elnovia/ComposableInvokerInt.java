package elnovia;

import kotlinbase.Unit;

import composeruntime.ChangedFlags;

import composeruntime.Composer;

import functions.Function2;

public final class ComposableInvokerInt implements Function2 {
   private final int flags;

   public ComposableInvokerInt(int flags) {
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      ElnoViaComposablesKt.showRotatingLoader(ChangedFlags.updateChangedFlags(this.flags | 1), (Composer)composer);
      return Unit.INSTANCE;
   }
}
