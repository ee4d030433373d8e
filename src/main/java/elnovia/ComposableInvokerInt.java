/*
 * Calls the rotating loader composable again with the given Composer, passing the flags captured
 * at construction with bit 0 set through updateChangedFlags, e.g. 0 goes in as 1.
 */
package elnovia;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableInvokerInt implements Function2 {
   private final int flags;

   public ComposableInvokerInt(int flags) {
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      ElnoViaComposablesKt.showRotatingLoader((Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
