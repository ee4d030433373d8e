/*
 * Calls WebScreen again with its view model, composable lambda and no-argument callback, plus
 * converted change bits. This happens whenever the Compose runtime restarts it with a Composer.
 * The second invoke argument is ignored.
 */
package web;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {
    public final int $$changed;
    public final Function0 $content;
    public final ComposableLambda $state;
    public final WebViewModel $viewModel;


    public ContentLambda(WebViewModel viewModel, ComposableLambda state, Function0 content, int changed) {
        this.$viewModel = viewModel;
        this.$state = state;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The stored bits get bit 0 set before conversion, so a stored 0 becomes 1.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
		WebViewModel viewModel = this.$viewModel;
		// The ComposableLambda field is passed as a Function2, the type WebScreen accepts for this
		// argument.
		Function2 compose = this.$state;
		Function0 content = this.$content;
        WebScreenKt.WebScreen(viewModel, compose, content, (Composer) composer, value);
        return Unit.INSTANCE;
    }
}
