/*
 * Holds the arguments of one SignUpComposables.renderAction call so the call can be run again
 * later with whatever Composer is passed to invoke. invoke derives a fresh first flag word from
 * the stored one and forwards every stored value in constructor order, followed by the composer
 * and both flag words.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import dropdown.RadioContent;
import signup.SignUpState;

import focus.Disposable;

import kotlin.Unit;

public final class ActionRenderer implements kotlin.jvm.functions.Function2 {
  public final boolean enabled;
  public final RadioContent label;
  public final SignUpState formState;
  public final int padding;
  public final Disposable textStyle;
  public final boolean loading;
  public final kotlin.jvm.functions.Function2 content;
  /**
   * Flag words captured with the original arguments; only the first has its lowest bit set before
   * it is reused.
   */
  public final int $changedFlags;
  public final int $changedFlags1;

  public ActionRenderer(boolean enabled, RadioContent radioContent, SignUpState formState, int padding, Disposable disposable, boolean loading, kotlin.jvm.functions.Function2 function2, int i, int i2) {
    this.enabled = enabled;
    this.label = radioContent;
    this.formState = formState;
    this.padding = padding;
    this.textStyle = disposable;
    this.loading = loading;
    this.content = function2;
    this.$changedFlags = i;
    this.$changedFlags1 = i2;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj1, Object obj2) {
    final Composer composer = (Composer) obj1;
    ((Integer) obj2).intValue();
    int i = this.$changedFlags;
    // The lowest bit is set before updateChangedFlags, so a stored 0b0100 goes in as 0b0101.
    // $changedFlags1 is forwarded exactly as stored, with no update.
    int $dirty = RecomposeScopeImplKt.updateChangedFlags(i | 1);

    kotlin.jvm.functions.Function2 function2 = this.content;
    int $dirty1 = this.$changedFlags1;
    SignUpComposables.renderAction(enabled, label, formState, padding, textStyle, loading, function2, composer, $dirty, $dirty1);
    return Unit.INSTANCE;
  }
}
