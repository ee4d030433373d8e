/*
 * Dispatches on kind. Kind 0 sets a semantics content description from the String payload, and
 * kind 1 formats one element of a serial descriptor. Any other kind takes a Throwable and clears
 * the loading flag on a tip view model.
 */
package app.ui.callbacks;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import settip.SetTipViewModel;

public final class MultiLambda implements Function1 {
    public final int kind;
    public final Object payload;

    public MultiLambda(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription(semantics, (String) this.payload);
                return Unit.INSTANCE;
            case 1:
                int index = (Integer) obj;
                kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor = (kotlinx.serialization.internal.PluginGeneratedSerialDescriptor) this.payload;
                // For an element named amount whose descriptor's serial name is kotlin.Int, this
                // yields "amount: kotlin.Int".
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            default:
                Throwable cause = (Throwable) obj;
                ((SetTipViewModel) this.payload).setLoading(false);
                return Unit.INSTANCE;
        }
    }
}
