package elnovia;

import kotlinbase.Unit;

import composeruntime.ChangedFlags;

import composeruntime.Composer;

import app.ui.model.ActionableTextModel;

import common.HighlightedText;

import functions.Callback;

import functions.Function2;

public final class ComposableInvokerText implements Function2 {
   private final String text;
   private final HighlightedText typography;
   private final float elevation;
   private final ActionableTextModel shape;
   private final Callback leading;
   private final Function2 trailing;
   private final Function2 content;
   private final int flags;
   private final int extraFlags;

   public ComposableInvokerText(String text, HighlightedText typography, float elevation, ActionableTextModel shape, Callback leading, Function2 trailing, Function2 content, int flags, int extraFlags) {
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
      Callback leadingAction = this.leading;
      Function2 trailingSlot = this.trailing;
      Function2 contentSlot = this.content;
      updatedFlags = ChangedFlags.updateChangedFlags(this.flags | 1);
      ElnoViaComposablesKt.showHighlightedTitleBanner(titleText, highlighted, elevationValue, model, leadingAction, trailingSlot, contentSlot, (Composer)composer, updatedFlags, this.extraFlags);
      return Unit.INSTANCE;
   }
}
