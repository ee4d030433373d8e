/*
 * Stores a WebContent call, including an int argument of that call and the call's own change bits.
 * It makes that call again with the runtime's Composer and returns Unit.
 */
package web;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import ui.model.ToolbarModel;

public final class ContentLambdaWithEnabled implements Function2 {
    public final int $$changed;
    public final Function0 $content;
    public final ComposableLambda $state;
    public final boolean $showBackButton;
	/**
	 * This holds the change bits of this call. $$changed, by contrast, is an ordinary argument
	 * that is forwarded unchanged as WebContent's third parameter.
	 */
	public final int $$changed1;
    public final ToolbarModel $toolbarState;


    public ContentLambdaWithEnabled(boolean showBackButton, ToolbarModel toolbarState, int changed, ComposableLambda state, Function0 content, int changed1) {
        this.$showBackButton = showBackButton;
        this.$toolbarState = toolbarState;
        this.$$changed = changed;
		this.$state = state;
		this.$content = content;
		this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Only $$changed1 goes through updateChangedFlags; for example, 2 becomes 3. Mixing up the
        // two ints would corrupt either the argument or the flags.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
		boolean showBackButton = this.$showBackButton;
		ToolbarModel toolbarState = this.$toolbarState;
		int changed = this.$$changed;
		Function2 compose = this.$state;
		Function0 content = this.$content;
        WebScreenKt.WebContent(showBackButton, toolbarState, changed, compose, content, (Composer) composer, value);
        return Unit.INSTANCE;
    }
}
