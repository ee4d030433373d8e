/*
 * Function1 selected by kind. Kind 0 returns a TextValue's text only when the value is valid, and
 * null otherwise. Kind 1 only checks that the string is non-null. Kind 2 returns the label of a
 * dropdown option. Any other kind runs as a semantics block that marks the node invisible to the
 * user.
 */
package app.payment.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import dropdown.DropdownOptionLabel;

import text.TextValue;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import kotlin.Unit;

public final class StringMapper implements Function1 {
  public final int kind;

  public StringMapper(int debugId) {
    this.kind = debugId;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (kind) {
      case 0:
        TextValue value = (TextValue) obj;
        Intrinsics.checkNotNullParameter(value, "it");
        if (!value.valid) {
          value = null;
        }
        // An invalid value maps to null, exactly like an absent text.
        return value != null ? value.text : null;
      case 1:
        // Throws if the string is null. A non-null value has no further effect.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
      case 2:
        DropdownOptionLabel label = (DropdownOptionLabel) obj;
        Intrinsics.checkNotNullParameter(label, "it");
        return label.label();
      default:
        SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$semantics");
        // Applied to the receiver that the semantics modifier supplies.
        SemanticsPropertiesKt.invisibleToUser(scope);
        return Unit.INSTANCE;
    }
  }
}
