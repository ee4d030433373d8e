/*
 * Groups six small one-argument functions chosen by kind: an empty block, a selected check on a
 * screen item, an empty-string test, email validation, a result item's text, and d on a G0 value.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function3;
import results.Result;
import screens.ScreenItem;
import validation.EmailValidator;
import app.dropdown.G0;

public final class PredicateLambda implements Function1 {
    public final int kind;

    public PredicateLambda(int kind) {
        this.kind = kind;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                Function3 block = (Function3) obj;
                return Unit.INSTANCE;
            case 1:
                ScreenItem it = (ScreenItem) obj;
                // A null item counts as not selected rather than failing.
                return it != null && it.selected;
            case 2:
                String it2 = (String) obj;
                // Only length 0 gives true, so a single space counts as non-empty.
                return it2.length() == 0;
            case 3:
                String it3 = (String) obj;
                return EmailValidator.isValid(it3);
            case 4:
                Result.Item it4 = (Result.Item) obj;
                return it4.toString();
            default:
                G0 it5 = (G0) obj;
                return it5.d();
        }
    }
}
