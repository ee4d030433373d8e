/*
 * Sets the view's padding to zero on the left, top and right, and to the IME bottom inset at the
 * bottom. It returns the insets it received unchanged.
 */
package app.dialog2;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p>
 * {@link WindowInsets} からソフトキーボード（IME）の高さを取得し、ビューの下部にパディングを追加します。
 */
public final class ImeInsetsListener implements View.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        // WindowInsets.Type.ime() exists from API level 30, so this listener requires that level.
        Insets imeInsets = insets.getInsets(WindowInsets.Type.ime());
        Intrinsics.checkNotNullExpressionValue(imeInsets, "getInsets(...)");
        // Any padding the view had before is overwritten. A keyboard inset of 800 px gives a
        // bottom padding of 800, and a hidden keyboard gives 0.
        v.setPadding(0, 0, 0, imeInsets.bottom);
        return insets;
    }
}
