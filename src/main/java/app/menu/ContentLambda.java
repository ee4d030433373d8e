/*
 * Lets the Compose runtime restart PassengerAppMenuScreen later by storing the view model, content
 * lambda and change bits from the first call. invoke calls that composable again with the Composer
 * it receives, ignores its second argument and always returns Unit.
 */
package app.menu;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {
    public final int $$changed;
    public final ComposableLambda $content;
    public final MenuViewModel $viewModel;


    public ContentLambda(MenuViewModel viewModel, ComposableLambda content, int changed) {
        this.$viewModel = viewModel;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The stored bits get bit 0 set before conversion, so a stored value of 4 is passed in as
        // 5.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
		MenuViewModel viewModel = this.$viewModel;
		Function2 compose = this.$content;
        MenuScreenKt.PassengerAppMenuScreen(viewModel, compose, (Composer) composer, value);
        return Unit.INSTANCE;
    }
}
