/*
 * Adapts six one-argument actions to Function1 by switching on a stored kind and casting the
 * stored target and the argument to match. The branches fill a lazy column from a list, register a
 * sheet listener for an event, stop a payment view model once data arrives, shift a particle
 * background, pass a string through, and handle a keyboard action. Only kind 4 returns its input;
 * every other kind returns Unit.
 */
package app.screens.cardactions;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment;

import events.Event;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import particle.background.BackgroundConfig;
import particle.background.BackgroundState;
import particle.background.Shift;

import payloads.Payload;

import resource.Resource;

import sheets.SheetBridge;
import sheets.SheetCommand;

public final class SwitchFunction1 implements Function1 {

    public final int kind;

    public final Object target;

    public SwitchFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                List list = (List) this.target;
                // Emits one item per list element with no keys. Content types come from
                // ListItemGetter, and each item is drawn by ListItemRenderer over the same list,
                // so an empty list adds no items.
                lazyListScope.items(list.size(), null, new ListItemGetter(list), new ComposableLambdaImpl(-632812321, true, new ListItemRenderer(list)));
                return Unit.INSTANCE;
            case 1:
                Event event = (Event) obj;
                SheetCommand.Listener listener = new SheetCommand.Listener(event);
                SheetBridge sheetBridge = (SheetBridge) this.target;
                sheetBridge.register(listener);
                return Unit.INSTANCE;
            case 2:
                Resource resource = (Resource) obj;
                // Only a resource carrying non-null data stops the view model. Null data does
                // nothing and still returns Unit.
                if (((Payload) resource.getData()) != null) {
                    ((PairingFinalizationPaymentMethodListBottomSheetFragment) this.target).getViewModel().onStopped();
                }
                return Unit.INSTANCE;
            case 3:
                long packedOffset = ((q0.c_2) obj).a;
                BackgroundState backgroundState = (BackgroundState) this.target;
                // The long from the argument becomes the first value of a new Shift, with 0 as the
                // second. Mask 29 keeps every other config field and replaces only the second one,
                // which receives the shift.
                BackgroundConfig updatedConfig = BackgroundConfig.copy$default(backgroundState.getConfig(), null, new Shift(packedOffset, 0L), 0.0f, 0L, 0.0f, 29);
                backgroundState.flow.setValue(updatedConfig);
                return Unit.INSTANCE;
            case 4:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                ((oh.e0_2) this.target).a.getClass();
                // The string is returned unchanged, so this branch maps its input to itself.
                return str;
            default:
                KeyboardActionScope keyboardActionScope = (KeyboardActionScope) obj;
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                // After checking that the receiver scope is non-null, passes the target and 1 to
                // th.d_2.a.
                th.d_2.a((p0.l_2) this.target, 1);
                return Unit.INSTANCE;
        }
    }
}
