/*
 * Applies an edited comment to the rating form. The typed text replaces the value of the view
 * model's InputFieldModel through RatingForm.withValue, and then the submit button state is
 * refreshed.
 */
package app.rating2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ui.model.InputFieldModel;

public final class BookingRatingCommentUpdater implements Function2 {
    public final RatingViewModel viewModel;

    public BookingRatingCommentUpdater(RatingViewModel ratingViewModel) {
        this.viewModel = ratingViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used. A null value is rejected before any state changes.
        String newValue = (String) obj;
        Intrinsics.checkNotNullParameter(newValue, "value");
        RatingViewModel ratingViewModel = viewModel;
        MutableState s1_2Var = ratingViewModel.ratingForm;
        s1_2Var.setValue(RatingForm.withValue((InputFieldModel) s1_2Var.getValue(), newValue));
        ratingViewModel.updateSubmitButton();
        return Unit.INSTANCE;
    }
}
