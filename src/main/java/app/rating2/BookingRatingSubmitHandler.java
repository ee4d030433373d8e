/*
 * Starts sending a rating. It collects the comment text and the ids of selected feedback items
 * from the view model, marks the view model busy, and launches SendRatingCoroutine on the IO
 * dispatcher in the view model's scope. The completion callback runs once that job finishes, fails
 * or is cancelled.
 */
package app.rating2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.ViewModelKt;

import callbacks.CompletionCallback;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ui.model.InputFieldModel;
import ui.model.RatingFeedbackModel;

public final class BookingRatingSubmitHandler implements Function2 {
    public final RatingViewModel viewModel;

    public BookingRatingSubmitHandler(RatingViewModel ratingViewModel) {
        this.viewModel = ratingViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        // Unboxing throws if the rating argument is null; a null bookingId is rejected on the next
        // line.
        float FloatValue = (Float) obj2;
        Intrinsics.checkNotNullParameter(str, "bookingId");
        RatingViewModel ratingViewModel = viewModel;
        String extraText = ((InputFieldModel) ratingViewModel.ratingForm.getValue()).getValue();
        Iterable bookingReasons = ratingViewModel.feedbackItems;
        ArrayList arrayList = null;
        // Null feedback items leave the id list null rather than empty. Otherwise, for example,
        // three items with only the second selected yield a one-element list holding that item's
        // id.
        if (bookingReasons != null) {
            arrayList = new ArrayList();
            Iterator it2 = bookingReasons.iterator();
            while (it2.hasNext()) {
                RatingFeedbackModel next = (RatingFeedbackModel) it2.next();
                Object bookingCancellationReasonData = next.isSelected() ? next : null;
                if (bookingCancellationReasonData != null) {
                    arrayList.add(bookingCancellationReasonData);
                }
            }
            // The filtered list is a collection, so its size, not the default 10, sets the
            // capacity.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                arrayList2.add(((RatingFeedbackModel) it3.next()).getId());
            }
            arrayList = arrayList2;
        }
        // postValue queues the busy flag for the main thread rather than setting it synchronously.
        ratingViewModel.isBusy.postValue(Boolean.TRUE);
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(ratingViewModel);
        // Read only for its class-initialisation side effect; the value is unused.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SendRatingCoroutine(ratingViewModel, str, FloatValue, extraText, arrayList, language, null)).invokeOnCompletion(new CompletionCallback(ratingViewModel, 2));
        return Unit.INSTANCE;
    }
}
