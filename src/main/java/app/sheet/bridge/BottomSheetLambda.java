package app.sheet.bridge;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.style.TextStyle;

public final class BottomSheetLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $colors;
    public final com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 $shapes;
    public final androidx.compose.ui.Modifier $typography;
    public final boolean $shouldShowWalletButtons;
    public final TextStyle $content;
    public final OnboardingPaymentMethodViewModel $viewModel;
    public final int $changed;

    public BottomSheetLambda(boolean colors, boolean shouldShowWalletButtons, OnboardingPaymentMethodViewModel viewModel,
            TextStyle content, androidx.compose.ui.Modifier typography,
            com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 shapes, int changed) {
        this.$colors = colors;
        this.$shouldShowWalletButtons = shouldShowWalletButtons;
        this.$viewModel = viewModel;
        this.$content = content;
        this.$typography = typography;
        this.$shapes = shapes;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing in 1 sets the low bit that forces the call before updateChangedFlags rewrites the
        // remaining bits.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        androidx.compose.ui.Modifier typography = this.$typography;
        com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 shapes = this.$shapes;
        PaymentSheetStubs.bottomSheet(this.$colors, this.$shouldShowWalletButtons, this.$viewModel, this.$content, typography, shapes, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
