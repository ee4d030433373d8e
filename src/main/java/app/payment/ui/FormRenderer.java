/*
 * Replays one FormComposables.renderForm call with the stored values and the Composer passed to
 * invoke. Fifteen values pass through unchanged in constructor order. Three int words travel with
 * them: the first gets its lowest bit set and is updated, the second is updated as is, and
 * $default is forwarded raw.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import dropdown.LoadingState;
import dropdown.RadioContent;
import app.ui.callbacks.UiText;
import signup.SignUpState;

import focus.Disposable;

import kotlin.Unit;

public final class FormRenderer implements kotlin.jvm.functions.Function2 {
  public final boolean enabled;
  public final boolean readOnly;
  public final Integer id;
  public final SignUpState formState;
  public final boolean fullWidth;
  public final Disposable colors;
  public final LoadingState options;
  public final RadioContent label;
  public final kotlin.jvm.functions.Function0 leading;
  public final RadioContent helper;
  public final Disposable padding;
  public final boolean showError;
  public final Disposable textStyle;
  public final androidx.compose.ui.Modifier modifier;
  public final UiText config;
  public final int $changedFlags;
  public final int $changedFlags1;
  public final int $default;

  /**
   * Fields are declared in a different order from these parameters. Assignment is by name, and
   * invoke passes values in this constructor order, not in declaration order.
   */
  public FormRenderer(Integer num, RadioContent radioContent, LoadingState loadingState, RadioContent radioContent2, SignUpState formState, boolean enabled, boolean readOnly, boolean showError, UiText uiText, boolean fullWidth, kotlin.jvm.functions.Function0 leading, androidx.compose.ui.Modifier d2, Disposable disposable, Disposable disposable2, Disposable disposable3, int i, int i2, int i3) {
    this.id = num;
    this.label = radioContent;
    this.options = loadingState;
    this.helper = radioContent2;
    this.formState = formState;
    this.enabled = enabled;
    this.readOnly = readOnly;
    this.showError = showError;
    this.config = uiText;
    this.fullWidth = fullWidth;
    this.leading = leading;
    this.modifier = d2;
    this.padding = disposable;
    this.textStyle = disposable2;
    this.colors = disposable3;
    this.$changedFlags = i;
    this.$changedFlags1 = i2;
    this.$default = i3;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    final Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    int i = this.$changedFlags;
    // Setting the lowest bit applies only to this first word. For example, a stored 2 becomes 3
    // before updateChangedFlags.
    int $dirty = RecomposeScopeImplKt.updateChangedFlags(i | 1);
    // The second word goes through updateChangedFlags without the lowest bit being set.
    int $dirty1 = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags1);
    // $default is passed on exactly as captured.
    int i2 = this.$default;

    // Three values of type Disposable sit side by side here, so swapping padding, textStyle or
    // colors would still compile but would change the output.
    FormComposables.renderForm(
        id, label, options, helper, formState,
        enabled, readOnly, showError, config,
        fullWidth, leading, modifier,
        padding, textStyle, colors, composer, $dirty, $dirty1, i2);
    return Unit.INSTANCE;
  }
}
