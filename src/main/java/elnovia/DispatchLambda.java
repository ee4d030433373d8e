/*
 * Packs four unrelated single-argument callbacks into one class, choosing the behaviour by the
 * kind fixed at construction and casting the shared target to the type that branch expects. Kind 0
 * takes a Throwable and clears the view model's cancel job, kind 1 runs inside a disposable
 * effect, kind 2 resolves a code through a dispatcher, and any other kind fills a lazy column with
 * history items. A kind paired with the wrong target type throws ClassCastException on the first
 * call.
 */
package elnovia;

import booking.BookingDetails;

import codes.CodeLookup.Result;

import app.ui.components.NoOp;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.DisposableEffectScope;

import dispatch.CodeDispatcher;

import disposables.Disposable;

import app.history.composable.HistoryItemContent;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyListScope;

import listui.ListItemProvider;

import matches.CodeMatch;

import targets.DispatchTarget;

import java.util.List;

public final class DispatchLambda implements Function1 {
   private final int kind;
   private final Object target;

   public DispatchLambda(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            Throwable throwable = (Throwable)value;
            BaseElnoViaViewModel ownerVm = (BaseElnoViaViewModel)this.target;
            // It posts whether a cancellation exists only when a booking is loaded; the job
            // reference is cleared either way.
            BookingDetails bookingDetails = ownerVm.booking;
            if (bookingDetails != null) {
               ownerVm.canCancelLiveData.postValue(BookingCancellationKt.getCancellation(bookingDetails) != null);
            }

            ownerVm.cancelJob = null;
            return Unit.INSTANCE;
         case 1:
            DisposableEffectScope scope = (DisposableEffectScope)value;
            Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
            ((Disposable)this.target).dispose();
            return new NoOp();
         case 2:
            String code = (String)value;
            Intrinsics.checkNotNullParameter(code, "code");
            CodeDispatcher dispatcherImpl = (CodeDispatcher)this.target;
            // Codes the dispatcher already has yield Accepted; otherwise the lookup matches are
            // scanned in order, e.g. matches with targets null then T yield Found(T), and matches
            // with no target at all yield NotFound.
            if (!dispatcherImpl.hasCode(code)) {
               // first match that resolves to a target wins
               DispatchTarget found = null;
               for (Object item : (Iterable)dispatcherImpl.lookup(code)) {
                  DispatchTarget candidate = ((CodeMatch)item).target();
                  if (candidate != null) {
                     found = candidate;
                     break;
                  }
               }

               return found == null ? Result.NotFound.INSTANCE : new Result.Found(found);
            }

            return Result.Accepted.INSTANCE;
         default:
            LazyListScope listScope = (LazyListScope)value;
            Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
            List items = (List)this.target;
            int size = items.size();
            // The provider goes in the content-type position of items; no key function is given.
            ListItemProvider provider = new ListItemProvider(items, 1);
            HistoryItemContent content = new HistoryItemContent(items);
            listScope.items(size, (Function1) null, provider, (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(-1091073711, true, content));
            return Unit.INSTANCE;
      }
   }
}
