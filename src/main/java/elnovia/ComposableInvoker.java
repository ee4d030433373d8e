/*
 * Wraps a captured composable lambda so Compose can call the content container again with it,
 * using the flags stored at construction.
 */
package elnovia;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
   private final ComposableLambda callback;
   private final int flags;

   public ComposableInvoker(ComposableLambda callback, int flags) {
      this.callback = callback;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int updatedFlags = (Integer)changed;
      ComposableLambda content = this.callback;
      // The stored flags get bit 0 set before they pass through updateChangedFlags, e.g. stored 4
      // goes in as 5.
      updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      ElnoViaComposablesKt.showContentContainer(content, (Composer)composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
