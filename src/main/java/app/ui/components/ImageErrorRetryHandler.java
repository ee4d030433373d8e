/*
 * Handles an image load error by calling the onError callback of the stored model. The error state
 * itself is only checked for null.
 */
package app.ui.components;

import coil3.compose.AsyncImagePainter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import ui.model.UiModel;
import ui.model.UrlImageModel;
import kotlin.Unit;

public final class ImageErrorRetryHandler implements Function1 {
    public final UiModel state;

    public ImageErrorRetryHandler(UiModel uiModel) {
        this.state = uiModel;
    }

    @Override // Function1
    public final Object invoke(Object arg) {
        AsyncImagePainter.State.Error error = (AsyncImagePainter.State.Error) arg;
        Intrinsics.checkNotNullParameter(error, "it");
        ((UrlImageModel) this.state).onError.invoke();
        return Unit.INSTANCE;
    }
}
