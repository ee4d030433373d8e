/*
 * Captures the two strings, two callbacks and changed mask of a BookingAlertDialog call so the
 * same call can be replayed on recomposition.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

// Re-invokes BookingAlertDialog with the captured arguments on recomposition.
public final class FormSubmitLambda implements Function2 {

    public final String title;
    public final String subtitle;
    public final Function0 onSuccess;
    public final Function0 onFailure;
    public final int requestCode;

    /**
     * The mask comes first here but is passed last to the dialog, after the composer.
     */
    public FormSubmitLambda(int requestCode, String title, String subtitle, Function0 onSuccess, Function0 onFailure) {
        this.title = title;
        this.subtitle = subtitle;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        Composer composer = (Composer) composer1;
        BookingAlertDialogKt.BookingAlertDialog(this.title, this.subtitle, this.onSuccess, this.onFailure, composer, RecomposeScopeImplKt.updateChangedFlags(this.requestCode | 1));
        return Unit.INSTANCE;
    }

}
