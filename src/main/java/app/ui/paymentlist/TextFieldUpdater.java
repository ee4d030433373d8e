/*
 * Re-invokes the labeled row composable with a captured modifier, two strings, a flag and stored
 * changed flags, as a Compose callback taking a Composer and an Integer.
 */
package app.ui.paymentlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldUpdater implements Function2 {
    public final boolean isPresentEntryApproval;
    public final Modifier keyOrGroup;
    public final String path;
    public final String text;
    /**
     * Changed flags captured at creation; the Integer passed to invoke is unboxed but ignored in
     * favour of these.
     */
    public final int keepInputFormatValidSinceLastKeyReceived;

    public TextFieldUpdater(final Modifier keyOrGroup, final String path, final String text, final boolean isPresentEntryApproval, final int secondaryText_Shared) {
        this.keyOrGroup = keyOrGroup;
        this.path = path;
        this.text = text;
        this.isPresentEntryApproval = isPresentEntryApproval;
        this.keepInputFormatValidSinceLastKeyReceived = secondaryText_Shared;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer)o2).intValue();
        // The lowest bit is set before updateChangedFlags, and the result is the last argument to
        // ShowLabeledRow.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.keepInputFormatValidSinceLastKeyReceived | 0x1);
        final Modifier modifier = this.keyOrGroup;
        final String optionContent = this.path;
        final String largeText_Shared = this.text;
        final boolean isPresentEntryApproval = this.isPresentEntryApproval;
        // Arguments keep the constructor's order: modifier, path, text, then the flag.
        PaymentListComposables.ShowLabeledRow(modifier, optionContent, largeText_Shared, isPresentEntryApproval, (Composer)o, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
