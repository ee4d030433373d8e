/*
 * Replays one FragmentComponentBound.renderPaymentForm call with the stored arguments and the
 * Composer passed to invoke. The field names differ from the parameter types they receive, so the
 * constructor's positional mapping is what decides what reaches the renderer.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import dropdown.DropdownVisuals;
import dropdown.LoadingState;
import dropdown.RadioContent;
import app.ui.callbacks.UiText;
import signup.SignUpState;

import focus.Disposable;

import kotlin.Unit;

public final class PaymentFormRenderer implements kotlin.jvm.functions.Function2 {
  public final DropdownVisuals colors;
  public final boolean enabled;
  public final SignUpState formState;
  public final UiText config;
  public final Disposable padding;
  public final boolean readOnly;
  public final LoadingState shape;
  public final boolean showError;
  public final RadioContent textStyle;
  public final RadioContent trailing;
  public final int $changedFlags;

  /**
   * DropdownVisuals is stored as colors, the first RadioContent as textStyle, LoadingState as
   * shape, the second RadioContent as trailing and Disposable as padding. invoke passes them back
   * in this constructor order.
   */
  public PaymentFormRenderer(boolean enabled, boolean readOnly, SignUpState formState, boolean showError, UiText uiText, DropdownVisuals dropdownVisuals, RadioContent radioContent, LoadingState loadingState, RadioContent radioContent2, Disposable disposable, int i) {
    this.enabled = enabled;
    this.readOnly = readOnly;
    this.formState = formState;
    this.showError = showError;
    this.config = uiText;
    this.colors = dropdownVisuals;
    this.textStyle = radioContent;
    this.shape = loadingState;
    this.trailing = radioContent2;
    this.padding = disposable;
    this.$changedFlags = i;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    final Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    int i = this.$changedFlags;
    // Only the lowest bit is set before updateChangedFlags. For example, 0 becomes 1.
    int $dirty = RecomposeScopeImplKt.updateChangedFlags(i | 1);
    // enabled, readOnly and showError are booleans in fixed positions. Swapping them would still
    // compile but would change the rendered state.
    FragmentComponentBound.renderPaymentForm(
        enabled, readOnly, formState, showError, config, colors, textStyle, shape, trailing, padding, composer, $dirty);
    return Unit.INSTANCE;
  }
}
