/*
 * Holds the arguments of one call to the coupon list screen's Content composable and replays that
 * call when Compose restarts the scope. It forwards the three flags, the toolbar, input field and
 * button models, and the coupon list, in their stored order, together with the composer it is
 * given.
 */
package app.coupons;

import ui.model.InputFieldModel;
import ui.model.PrimaryButtonModel;
import ui.model.ToolbarModel;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class FormContentLambda implements Function2 {
    public final boolean isLoading;
    public final boolean isEnabled;
    public final boolean isError;
    public final ToolbarModel errorState;
    /**
     * Despite its name, this holds an InputFieldModel, which is forwarded as Content's fifth
     * argument.
     */
    public final InputFieldModel viewModel;
    public final PrimaryButtonModel uiState;
    public final List couponList;
    public final int changed;

    public FormContentLambda(final boolean isLoading, final boolean isEnabled, final boolean isError, final ToolbarModel errorState, final InputFieldModel viewModel, final PrimaryButtonModel uiState, final List couponList, final int changed) {
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.isError = isError;
        this.errorState = errorState;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.couponList = couponList;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // The second invoke argument is unused. The saved flags, with the low bit set and passed
        // through updateChangedFlags, become Content's last parameter.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        final boolean isLoading = this.isLoading;
        final boolean isEnabled = this.isEnabled;
        final boolean isError = this.isError;
        final ToolbarModel errorState = this.errorState;
        final InputFieldModel viewModel = this.viewModel;
        final PrimaryButtonModel uiState = this.uiState;
        final List list = this.couponList;
        CouponListScreenKt.Content(isLoading, isEnabled, isError, errorState, viewModel, uiState, list, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
