package app.dialog2;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import li.o_2;

/**
 * <p>
 * {@link WindowInsets} からソフトキーボード（IME）の高さを取得し、ビューの下部にパディングを追加します。
 */
public final class ImeInsetsListener implements View.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        o_2.f(v, "v");
        o_2.f(insets, "insets");
        Insets imeInsets = insets.getInsets(WindowInsets.Type.ime());
        o_2.e(imeInsets, "getInsets(...)");
        v.setPadding(0, 0, 0, imeInsets.bottom);
        return insets;
    }
}
