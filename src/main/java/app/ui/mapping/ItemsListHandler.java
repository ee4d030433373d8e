/*
 * Provides a Function1 that dispatches on $jobId, with ELSE_IF as the receiver. Id 0 builds sheet
 * button state from a C_2 state, and 1 writes a Boolean into a Compose MutableState. Id 2
 * registers lazy column items for a language list. Any other id treats the input as an index into
 * a ZensaNorViewModel's items and launches a selection coroutine for a matching pending item.
 * ELSE_IF's type must match the id chosen at construction.
 */
package app.ui.mapping;

import G.D_2;

import kotlinx.coroutines.BuildersKt;

import Jg.g_2;

import Tg.l1_2;
import Tg.n1_2;

import kotlin.Unit;

import Vg.C_2;
import Vg.i_2;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModelKt;

import booking.BookingDetails;

import zensanor.ZensaNorViewModel;
import zensanor.ItemSelectedCoroutine;

import fenvolia.LanguageIndexKey;
import fenvolia.LanguageListItemRenderer;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsListHandler implements Function1 {
    public final int $jobId;
    public final Object ELSE_IF;

    public ItemsListHandler(Object elseIf, int jobId) {
        this.$jobId = jobId;
        this.ELSE_IF = elseIf;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        return j(value);
    }

    public final Object j(Object value) {
        Object match;
        switch (this.$jobId) {
            case 0:
                C_2 state = (C_2) value;
                Intrinsics.checkNotNullParameter(state, "state");
                g_2.f_2 screen = (g_2.f_2) this.ELSE_IF;
                i_2 sheetState = screen.d;
                // The first argument is fixed to true, and the second comes from the sheet state's
                // h. The Ad.e_2 callback captures the same screen.
                return n1_2.a(true, sheetState.h, new l1_2.a_2.a_3(state.c, state.d, new Ad.e_2(screen, 2)));
            case 1:
                ((MutableState) this.ELSE_IF).setValue((Boolean) value);
                return Unit.INSTANCE;
            case 2:
                D_2 lazyColumn = (D_2) value;
                Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
                List list = (List) this.ELSE_IF;
                // The item count and the LanguageIndexKey lookup both read the same captured list,
                // so the keys line up with the rendered rows.
                lazyColumn.c(list.size(), null, new LanguageIndexKey(list), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LanguageListItemRenderer(list)));
                return Unit.INSTANCE;
            default:
                int index = ((Integer) value).intValue();
                ZensaNorViewModel viewModel = (ZensaNorViewModel) this.ELSE_IF;
                // fetchNextPage runs for every index, before any lookup and whether or not a match
                // is found.
                viewModel.fetchNextPage();
                String key = viewModel.items.get(index).id;
                // Items with a null id stop here. Otherwise pendingItems is scanned in order for
                // the first BookingDetails with an equal id, so key "b" against pending ids a, b,
                // b picks the first b.
                if (key != null) {
                    Iterator it = viewModel.pendingItems.iterator();
                    do {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        match = it.next();
                    } while (!Intrinsics.areEqual(((BookingDetails) match).id, key));
                    BookingDetails item = (BookingDetails) match;
                    if (item != null) {
                        // Runs the selection on the IO dispatcher inside the view model's scope.
                        // No match means nothing is launched.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ItemSelectedCoroutine(viewModel, item, null));
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
