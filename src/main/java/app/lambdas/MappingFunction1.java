/*
 * A one-argument callback whose kind picks one of six mappings. It turns a booking status into
 * optional text, a measured value into a stored dp height, and two flags into a decision. It also
 * resets card details state, turns an error into a loading event, and turns a boolean into an
 * optional message model.
 */
package app.lambdas;

import androidx.compose.runtime.MutableState;

import android.content.res.Resources;

import app.booking.BookingDetails;
import app.carddetails.CardDetailsViewModel;
import app.carddetails.CardDetailsViewState;
import app.core.Resource;
import app.dialog2.PlainStyle;
import app.ui.util.ViewExtensionsKt;
import rendatix.RendaTixViewModel;

import kotlin.jvm.functions.Function1;

import app.dropdown.W_2;

public final class MappingFunction1 implements Function1 {

    public final int kind;
    public final Object target;

    public MappingFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                String res;
                BookingDetails it = (BookingDetails)p1;
                kotlin.jvm.internal.Intrinsics.checkNotNull(it);
                DriverDetailsViewModel viewModel = (DriverDetailsViewModel)target;
                viewModel.getClass();
                // Only statuses that the switch map translates to 2 produce text; every other
                // status, including those missing from the map, yields null.
                switch (DriverDetailsViewModel.a_2.$SwitchMap$d7$i_2[it.status.ordinal()]) {
                    case 2: {
                        res = ViewExtensionsKt.getStringFromOwner(viewModel, 2131952555);
                        break;
                    }
                    default: {
                        res = null;
                        break;
                    }
                }
                return res;
            }
            case 1: {
                e1.k it = (e1.k)p1;
                // The low 32 bits of it.a are read as an int and divided by the system display
                // density; for example, 300 at density 2.0 stores 150.
                float heightDp = (int)(it.a & 0xffffffffL) / Resources.getSystem().getDisplayMetrics().density;
                e1.e_2 height = new e1.e_2(heightDp);
                ((MutableState)target).setValue(height);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Sg.x_2 it = (Sg.x_2)p1;
                Vg.t_2 state = (Vg.t_2)target;
                // Returns false only when state.i is set, it is non-null, and either it.b is
                // non-null or state.j is false; for example, i true, j true and it.b null gives
                // true.
                return !(state.i && it != null && (it.b != null || !state.j));
            }
            case 3: {
                ((Boolean)p1).getClass();
                CardDetailsViewModel viewModel = (CardDetailsViewModel)target;
                kotlinx.coroutines.flow.MutableStateFlow viewState = viewModel.viewState;
                // The new state is a copy made with both boolean arguments false, and
                // compareAndSet retries if another writer changed the value between the read and
                // the write, so no concurrent update is overwritten. Only after the swap does the
                // client secret callback run.
                Object value;
                // retry until the state swap is applied without a concurrent change
                while (!viewState.compareAndSet(value = viewState.getValue(), CardDetailsViewState.copyOf((CardDetailsViewState)value, false, false, 2))) {
                }
                ((kotlin.jvm.functions.Function0)viewModel.getCurrentClientSecret).invoke();
                return kotlin.Unit.INSTANCE;
            }
            // The error itself is ignored; a new Resource wrapping PlainStyle.preset is posted,
            // and postValue allows this from any thread.
            case 4: {
                Throwable it = (Throwable)p1;
                ((RendaTixViewModel)target).loadingEvent.postValue(new Resource(PlainStyle.preset));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Produces a message model with a fixed id only when the value is false and the
                // target's c flag is set; otherwise it returns null.
                return !((Boolean)p1).booleanValue() && ((wh.w_2)target).c ? new W_2(2131952745, null) : null;
            }
        }
    }
}
