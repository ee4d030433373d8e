/*
 * Captures the arguments of the title banner call that takes options, so Compose can call it again
 * with a new Composer. It carries the same fields as the styled invoker plus a second flag word,
 * extraFlags, which goes to showTitleBannerWithOptions unchanged as the last argument.
 */
package elnovia;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.ui.model.ActionableTextModel;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ComposableInvokerWide implements Function2 {
   private final String label;
   private final Modifier style;
   private final ActionableTextModel shape;
   private final float elevation;
   private final Function2 leading;
   private final Function2 trailing;
   private final Function0 content;
   private final int flags;
   private final int extraFlags;

   public ComposableInvokerWide(String label, Modifier style, ActionableTextModel shape, float elevation, Function2 leading, Function2 trailing, Function0 content, int flags, int extraFlags) {
      this.label = label;
      this.style = style;
      this.shape = shape;
      this.elevation = elevation;
      this.leading = leading;
      this.trailing = trailing;
      this.content = content;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int updatedFlags = (Integer)changed;
      String bannerText = this.label;
      Modifier modifier = this.style;
      ActionableTextModel model = this.shape;
      float elevationValue = this.elevation;
      Function2 leadingSlot = this.leading;
      Function2 trailingSlot = this.trailing;
      Function0 content = this.content;
      // The first flag word is rebuilt from the stored flags with bit 0 set, e.g. stored 8 enters
      // updateChangedFlags as 9.
      updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      // The slots are raw Function types, so swapping leading and trailing would still compile;
      // keep the order matching the callee.
      ElnoViaComposablesKt.showTitleBannerWithOptions(bannerText, modifier, model, elevationValue, leadingSlot, trailingSlot, content, (Composer)composer, updatedFlags, this.extraFlags);
      return Unit.INSTANCE;
   }
}
