package app.sheet.bridge;

import X.S0_2;
import app.style.TextStyle;

public final class BottomSheetLambda implements ki.o_2 {
    public final boolean $colors;
    public final com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 $shapes;
    public final androidx.compose.ui.d_2 $typography;
    public final boolean $shouldShowWalletButtons;
    public final TextStyle $content;
    public final OnboardingPaymentMethodViewModel $viewModel;
    public final int $changed;

    public BottomSheetLambda(boolean colors, boolean shouldShowWalletButtons, OnboardingPaymentMethodViewModel viewModel,
            TextStyle content, androidx.compose.ui.d_2 typography,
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
    public final Object r(Object composerArg, Object changedArg) {
        X.l_2 composer = (X.l_2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = S0_2.d(this.$changed | 1);
        androidx.compose.ui.d_2 typography = this.$typography;
        com.stripe.android.paymentsheet.n_2.b_2.b_3.b_4 shapes = this.$shapes;
        PaymentSheetStubs.bottomSheet(this.$colors, this.$shouldShowWalletButtons, this.$viewModel, this.$content, typography, shapes, composer, changed);
        return Uh.F_2.a;
    }
}
