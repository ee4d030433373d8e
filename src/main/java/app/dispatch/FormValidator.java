/*
 * A Function1 with two modes chosen by kind. Kind 0 only null-checks a sheet entry and returns
 * Unit. Any other kind reports whether every form field value in a list of pairs is complete.
 */
package app.dispatch;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import forms.FormFieldEntry;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import sheetstate.SheetEntry;

public final class FormValidator implements Function1 {
    public final int kind;

    public FormValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((SheetEntry) p0, "it");
                return Unit.INSTANCE;
            default: {
                List list = (List) p0;
                Intrinsics.checkNotNullParameter(list, "formFieldValues");
                // An empty list counts as complete and returns true. Otherwise the loop stops at
                // the first pair whose second FormFieldEntry has isComplete false and returns
                // false. For example, [complete, incomplete, complete] returns false after two
                // checks.
                if (!(list instanceof Collection) || !((Collection) list).isEmpty()) {
                    Iterator iterator = list.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return true;
                        }
                    }
                    while (((FormFieldEntry) ((Pair) iterator.next()).getSecond()).isComplete);
                    return false;
                }
                return true;
            }
        }
    }
}
