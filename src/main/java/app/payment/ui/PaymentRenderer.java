/*
 * Replays one FragmentComponentBound.renderPayment call with twelve stored values and the Composer
 * passed to invoke. Two flag words and a $default word are kept alongside the values. The first
 * flag word gets its lowest bit set and is updated, the second is updated unchanged, and $default
 * is forwarded raw.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import dropdown.DropdownVisuals;
import dropdown.LoadingState;
import dropdown.RadioContent;
import app.ui.callbacks.UiText;
import signup.SignUpState;

import kotlin.Unit;

public final class PaymentRenderer implements kotlin.jvm.functions.Function2 {
  public final String title;
  public final DropdownVisuals config;
  public final RadioContent formState;
  public final LoadingState options;
  public final RadioContent helper;
  public final SignUpState state;
  public final boolean enabled;
  public final boolean readOnly;
  public final boolean showError;
  public final UiText config2;
  public final kotlin.jvm.functions.Function0 leading;
  public final androidx.compose.ui.Modifier modifier;
  public final int $changedFlags;
  public final int $changedFlags1;
  public final int $default;

  /**
   * Parameters are assigned by name and passed on in this same order. The two RadioContent values,
   * formState and helper, are distinguished only by their position.
   */
  public PaymentRenderer(String title, DropdownVisuals config, RadioContent formState, LoadingState options, RadioContent helper, SignUpState state, boolean enabled, boolean readOnly, boolean showError, UiText config2, kotlin.jvm.functions.Function0 leading, androidx.compose.ui.Modifier modifier, int i, int i2, int i3) {
    this.title = title;
    this.config = config;
    this.formState = formState;
    this.options = options;
    this.helper = helper;
    this.state = state;
    this.enabled = enabled;
    this.readOnly = readOnly;
    this.showError = showError;
    this.config2 = config2;
    this.leading = leading;
    this.modifier = modifier;
    this.$changedFlags = i;
    this.$changedFlags1 = i2;
    this.$default = i3;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    final Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    int i = this.$changedFlags;
    // Example: a stored 8 becomes 9 before updateChangedFlags. This applies only to the first
    // word.
    int $dirty = RecomposeScopeImplKt.updateChangedFlags(i | 1);
    // The second word is updated without setting the lowest bit.
    int $dirty1 = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags1);
    // Passed through as captured, with no update.
    int i2 = this.$default;

    // The three adjacent booleans (enabled, readOnly, showError) must keep this order to match the
    // callee.
    FragmentComponentBound.renderPayment(
        title, config, formState, options, helper,
        state, enabled, readOnly, showError,
        config2, leading, modifier, composer, $dirty, $dirty1, i2);
    return Unit.INSTANCE;
  }
}
