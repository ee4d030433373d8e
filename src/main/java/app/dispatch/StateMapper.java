/*
 * A Function1 with three mappers chosen by kind. The first reads the selected value from a link
 * state that may be null. The second turns a CVC state into an Entered or Missing result. The
 * third rewrites a form entry into an expiry-date pair whose value comes from the last two
 * characters of the entry.
 */
package app.dispatch;

import cvc.CvcResult;
import cvc.CvcState;
import cvc.CvcViewState;
import fields.FieldIdentifier;
import formatting.TextFormatting;
import forms.FormFieldEntry;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import linkstate.LinkState;
import textutil.StringChecks;
import textutil.StringNumbers;
import textutil.StringSlices;

public final class StateMapper implements Function1 {
    public final int kind;

    public StateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                LinkState linkState = (LinkState) p1;
                // A null link state maps to null.
                return linkState != null ? linkState.selectedValue : null;
            }
            case 1: {
                CvcState cvcState = (CvcState) p1;
                Intrinsics.checkNotNullParameter(cvcState, "state");
                CvcViewState viewState = cvcState.viewState;
                // Only a complete view state yields Entered with its cvc; an incomplete one always
                // maps to the Missing singleton.
                return viewState.isComplete ? new CvcResult.Entered(viewState.cvc) : CvcResult.Missing.INSTANCE;
            }
            default: {
                FormFieldEntry entry = (FormFieldEntry) p1;
                Intrinsics.checkNotNullParameter(entry, "it");
                FieldIdentifier.Companion.getClass();
                FieldIdentifier identifier = FieldIdentifier.expiryDate;
                // i stays -1 when the value is null or its normalized form is not four characters
                // long, so the new value is built from "-1".
                int i = -1;
                String s = entry.value;
                if (s != null) {
                    String normalized = TextFormatting.normalize(s);
                    if (normalized.length() == 4) {
                        // For example, a normalized "1227" gives the last two characters "27", so
                        // i becomes 27. A four-character form whose last two characters do not
                        // parse as an integer throws IllegalArgumentException instead.
                        Number number = StringNumbers.toIntOrNull(StringSlices.lastChars(2, normalized));
                        if (number != null) {
                            i = number.intValue();
                        } else {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                    }
                }
                return new Pair<>(identifier, FormFieldEntry.copyWithValue(entry, StringChecks.fitToLength(2, String.valueOf(i))));
            }
        }
    }
}
