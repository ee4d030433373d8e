/*
 * Replays one FragmentComponentBound.renderToggleField call, passing the stored view model,
 * enabled flag, click handler and modifier along with the Composer passed to invoke. The stored
 * flag word gets its lowest bit set before updateChangedFlags.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ToggleFieldRenderer implements kotlin.jvm.functions.Function2 {
  public final SignUpViewModel component;
  public final boolean enabled;
  public final Function1 onClick;
  public final androidx.compose.ui.Modifier modifier;
  public final int $changedFlags;

  public ToggleFieldRenderer(SignUpViewModel signUpViewModel, boolean enabled, Function1 function1, androidx.compose.ui.Modifier d2, int i) {
    this.component = signUpViewModel;
    this.enabled = enabled;
    this.onClick = function1;
    this.modifier = d2;
    this.$changedFlags = i;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    final Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    int i = this.$changedFlags;
    // For example, a stored 2 goes in as 3. There is no second flag word or default mask for this
    // call.
    int $dirty = RecomposeScopeImplKt.updateChangedFlags(i | 1);
    FragmentComponentBound.renderToggleField(component, enabled, onClick, modifier, composer, $dirty);
    return Unit.INSTANCE;
  }
}
