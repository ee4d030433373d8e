/*
 * Replays RatingKt.RatingStars for a stored RatingBarModel, modifier and horizontal arrangement
 * with a new Composer, and returns Unit. The constructor takes the model before the modifier, and
 * invoke keeps that order when calling RatingStars.
 */
package app.ui.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import ui.model.RatingBarModel;
import kotlin.Unit;

public final class ScreenContentLambda implements Function2 {
    public final RatingBarModel state;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds the Arrangement.Horizontal, which is passed to RatingStars as its third argument.
     */
    public final Arrangement.Horizontal options;
    public final int changedFlags;

    public ScreenContentLambda(RatingBarModel ratingBarModel, androidx.compose.ui.Modifier modifier, Arrangement.Horizontal horizontal, int changedFlags) {
        this.state = ratingBarModel;
        this.modifier = modifier;
        this.options = horizontal;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        RatingBarModel ratingBarModel = this.state;
        androidx.compose.ui.Modifier modifier = this.modifier;
        Arrangement.Horizontal horizontal = this.options;
        int changedFlags = this.changedFlags;
        // Setting bit 1 before updateChangedFlags marks the replayed RatingStars call as forced.
        // The incoming int is only checked by its cast.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        RatingKt.RatingStars(ratingBarModel, modifier, horizontal, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
