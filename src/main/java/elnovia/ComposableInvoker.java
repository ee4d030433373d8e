package elnovia;

import kotlinbase.Unit;

import composeruntime.ChangedFlags;

import composeruntime.Composer;

import composelambdas.ComposableLambda;

import functions.Function2;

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
      updatedFlags = ChangedFlags.updateChangedFlags(this.flags | 1);
      ElnoViaComposablesKt.showContentContainer(content, (Composer)composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
