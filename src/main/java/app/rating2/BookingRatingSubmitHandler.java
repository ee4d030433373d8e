package app.rating2;

import Gj.Z_2;
import Gj.h_2;

import Nj.b_2;
import Nj.c_2;

import androidx.lifecycle.ViewModelKt;

import callbacks.CompletionCallback;

import j2.a_2;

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
        float FloatValue = (Float) obj2;
        Intrinsics.checkNotNullParameter(str, "bookingId");
        RatingViewModel ratingViewModel = viewModel;
        String extraText = ((InputFieldModel) ratingViewModel.ratingForm.getValue()).value;
        Iterable bookingReasons = ratingViewModel.feedbackItems;
        ArrayList arrayList = null;
        if (bookingReasons != null) {
            arrayList = new ArrayList();
            Iterator it2 = bookingReasons.iterator();
            while (it2.hasNext()) {
                RatingFeedbackModel next = (RatingFeedbackModel) it2.next();
                Object bookingCancellationReasonData = next.isSelected ? next : null;
                if (bookingCancellationReasonData != null) {
                    arrayList.add(bookingCancellationReasonData);
                }
            }
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                arrayList2.add(((RatingFeedbackModel) it3.next()).id);
            }
            arrayList = arrayList2;
        }
        ratingViewModel.isBusy.postValue(Boolean.TRUE);
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
        a_2 viewModelScope = ViewModelKt.getViewModelScope(ratingViewModel);
        // Read only for its class-initialisation side effect; the value is unused.
        c_2 dispatcher = Z_2.a;
        h_2.b(viewModelScope, b_2.f, null, new SendRatingCoroutine(ratingViewModel, str, FloatValue, extraText, arrayList, language, null), 2).R(new CompletionCallback(ratingViewModel, 2));
        return Unit.INSTANCE;
    }
}
