/*
 * Holds the arguments of a highlighted title banner call, including text styled by
 * HighlightedText, so Compose can call it again with a new Composer. Unlike the styled and wide
 * invokers, the leading slot here is a Function0 action, while trailing and content are Function2
 * slots; each invoke rebuilds the flags and returns Unit.
 */
package elnovia;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.ui.model.ActionableTextModel;

import app.text.HighlightedText;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ComposableInvokerText implements Function2 {
   private final String text;
   private final HighlightedText typography;
   private final float elevation;
   private final ActionableTextModel shape;
   private final Function0 leading;
   private final Function2 trailing;
   private final Function2 content;
   private final int flags;
   /**
    * Passed through unchanged as the final argument, separate from the flags that are rebuilt on
    * each call.
    */
   private final int extraFlags;

   public ComposableInvokerText(String text, HighlightedText typography, float elevation, ActionableTextModel shape, Function0 leading, Function2 trailing, Function2 content, int flags, int extraFlags) {
      this.text = text;
      this.typography = typography;
      this.elevation = elevation;
      this.shape = shape;
      this.leading = leading;
      this.trailing = trailing;
      this.content = content;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int updatedFlags = (Integer)changed;
      String titleText = this.text;
      HighlightedText highlighted = this.typography;
      float elevationValue = this.elevation;
      ActionableTextModel model = this.shape;
      Function0 leadingAction = this.leading;
      Function2 trailingSlot = this.trailing;
      Function2 contentSlot = this.content;
      // Bit 0 is set on the stored flags before updateChangedFlags, e.g. 2 goes in as 3;
      // extraFlags gets no such change.
      updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      ElnoViaComposablesKt.showHighlightedTitleBanner(titleText, highlighted, elevationValue, model, leadingAction, trailingSlot, contentSlot, (Composer)composer, updatedFlags, this.extraFlags);
      return Unit.INSTANCE;
   }
}
