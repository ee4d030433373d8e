package app.ui.mapping;

import G.D_2;

import Gj.h_2;

import Jg.g_2;

import Tg.l1_2;
import Tg.n1_2;

import Uh.F_2;

import Vg.C_2;
import Vg.i_2;

import X.y0_2;

import androidx.lifecycle.s0_2;

import booking.BookingDetails;

import zensanor.ZensaNorViewModel;
import zensanor.ItemSelectedCoroutine;

import fenvolia.LanguageIndexKey;
import fenvolia.LanguageListItemRenderer;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import li.o_2;

public final class ItemsListHandler implements Function1 {
    public final int $jobId;
    public final Object ELSE_IF;

    public ItemsListHandler(Object elseIf, int jobId) {
        this.$jobId = jobId;
        this.ELSE_IF = elseIf;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object j(Object value) {
        Object match;
        switch (this.$jobId) {
            case 0:
                C_2 state = (C_2) value;
                o_2.f(state, "state");
                g_2.f_2 screen = (g_2.f_2) this.ELSE_IF;
                i_2 sheetState = screen.d;
                return n1_2.a(true, sheetState.h, new l1_2.a_2.a_3(state.c, state.d, new Ad.e_2(screen, 2)));
            case 1:
                ((y0_2) this.ELSE_IF).setValue((Boolean) value);
                return F_2.a;
            case 2:
                D_2 lazyColumn = (D_2) value;
                o_2.f(lazyColumn, "$this$LazyColumn");
                List list = (List) this.ELSE_IF;
                lazyColumn.c(list.size(), null, new LanguageIndexKey(list), new f0.a_2(-632812321, true, new LanguageListItemRenderer(list)));
                return F_2.a;
            default:
                int index = ((Integer) value).intValue();
                ZensaNorViewModel viewModel = (ZensaNorViewModel) this.ELSE_IF;
                viewModel.fetchNextPage();
                String key = viewModel.items.get(index).id;
                if (key != null) {
                    Iterator it = viewModel.pendingItems.iterator();
                    do {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        match = it.next();
                    } while (!o_2.a(((BookingDetails) match).id, key));
                    BookingDetails item = (BookingDetails) match;
                    if (item != null) {
                        h_2.b(s0_2.a(viewModel), Nj.b_2.f, null, new ItemSelectedCoroutine(viewModel, item, null), 2);
                        return F_2.a;
                    }
                    return F_2.a;
                }
                return F_2.a;
        }
    }
}
