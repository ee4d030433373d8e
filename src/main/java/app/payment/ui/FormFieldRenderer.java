/*
 * Replays one SignUpComposables.renderFormField call using the stored arguments and the Composer
 * passed to invoke. The constructor binds ten values to fields by position, and invoke forwards
 * them in that same order, followed by the composer and one derived flag word.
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

public final class FormFieldRenderer implements kotlin.jvm.functions.Function2 {
  public final DropdownVisuals leadingIcon;
  public final RadioContent label;
  public final LoadingState validator;
  public final RadioContent helper;
  public final boolean enabled;
  public final SignUpState formState;
  public final boolean readOnly;
  public final boolean showError;
  public final UiText config;
  public final androidx.compose.ui.Modifier modifier;
  public final int $changedFlags;

  /**
   * Parameters map to fields by position. For example, the first RadioContent becomes label and
   * the second becomes helper, and the UiText is stored as config. The call in invoke uses this
   * same order, so reordering either side changes what the renderer receives.
   */
  public FormFieldRenderer(DropdownVisuals dropdownVisuals, RadioContent radioContent, LoadingState loadingState, RadioContent radioContent2, boolean enabled, SignUpState formState, boolean readOnly, boolean showError, UiText uiText, androidx.compose.ui.Modifier d2, int i) {
    this.leadingIcon = dropdownVisuals;
    this.label = radioContent;
    this.validator = loadingState;
    this.helper = radioContent2;
    this.enabled = enabled;
    this.formState = formState;
    this.readOnly = readOnly;
    this.showError = showError;
    this.config = uiText;
    this.modifier = d2;
    this.$changedFlags = i;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    final Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    int i = this.$changedFlags;
    // Only the lowest bit is added to the stored word before updateChangedFlags. For example,
    // 0b1000 goes in as 0b1001.
    int $dirty = RecomposeScopeImplKt.updateChangedFlags(i | 1);

    UiText uiText = this.config;
    androidx.compose.ui.Modifier d2 = this.modifier;
    // Argument order here must match renderFormField's parameter list exactly, because several
    // neighbouring parameters share a type.
    SignUpComposables.renderFormField(
        leadingIcon, label, validator, helper, enabled, formState, readOnly, showError, uiText, d2, composer, $dirty);
    return Unit.INSTANCE;
  }
}
