/*
 * One Function0 class that runs the stored function in one of four ways, picked by kind, with
 * source supplying the input or the follow-up step.
 */
package app.lambda;

import Ag.L_2;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class DispatchingAction implements Function0
{
    public final int kind;
    public final Function function;
    public final Object source;
    
    public DispatchingAction(final Function function, final Object source, final int kind) {
        this.kind = kind;
        this.function = function;
        this.source = source;
    }
    
    @Override
    public final Object invoke() {
        final Function function = this.function;
        final Object source = this.source;
        final int kind = this.kind;
        switch (kind) {
            // Runs the action first and then hides the keyboard. With a null controller the action
            // still runs, but the result is null rather than Unit.
            default: {
                ((Function0)function).invoke();
                final SoftwareKeyboardController controller = (SoftwareKeyboardController)source;
                Unit result;
                if (controller != null) {
                    controller.hide();
                    result = Unit.INSTANCE;
                }
                else {
                    result = null;
                }
                return result;
            }
            case 2: {
                ((Function1)function).invoke((Object)(Ag.q_2)source);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 2 passes source itself, while this branch passes the a field of source as
                // the argument.
                final Ag.q_2 dispatchRequest = ((L_2.d_2)source).a;
                ((Function1)function).invoke((Object)dispatchRequest);
                return Unit.INSTANCE;
            }
            case 0: {
                // Reads source's current value, maps it through the function to another StateFlow
                // and returns that flow's current value. This is a one-time snapshot, with no
                // subscription to either flow.
                return ((StateFlow)((Function1)function).invoke((Object)((StateFlow)source).getValue())).getValue();
            }
        }
    }
}
