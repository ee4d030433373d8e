/*
 * Moves focus forward once for each match the model's formatter counts in the submitted text. When
 * a prefix is set, the first character is dropped before counting.
 */
package app.dropdown;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.collections.IntIterator;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;
import navigation.StepCounter;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class TextSubmitHandler implements Function1 {
    public final String prefix;
    public final TextFieldModel model;
    public final int index;
    public final FocusManager focusController;

    public TextSubmitHandler(String prefix, TextFieldModel model, int index, FocusManager focusController) {
        this.prefix = prefix;
        this.model = model;
        this.index = index;
        this.focusController = focusController;
    }

    @Override
    public final Object invoke(Object p1) {
        TextFieldValue it = (TextFieldValue) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        String text = it.getAnnotatedString().getText();
        // The first character is removed only when both the prefix and the text are non-blank,
        // which also keeps substring from running on empty text. For example, prefix "+" and text
        // "+12" give "12", while a blank prefix keeps "+12" whole.
        String searchText = StringsKt.isBlank(this.prefix) || StringsKt.isBlank(text) ? text : text.substring(1);
        // until(0, n) gives an empty range for n of 0 or less, so a non-positive count moves focus
        // nowhere.
        Iterator iterator = RangesKt.until(0, this.model.formatter.countMatches(this.index, searchText)).iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            // Each match moves focus by one step. If countMatches returns 2, increment runs twice.
            StepCounter.increment(this.focusController, 1);
        }
        return Unit.INSTANCE;
    }
}
