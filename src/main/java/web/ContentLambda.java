package web;

import composable.ComposableLambda;

import core.Unit;

import functions.Callback;

import functions.Function2;

import runtime.ChangedFlags;

import runtime.Composer;

public final class ContentLambda implements Function2 {
    public final int $$changed;
    public final Callback $content;
    public final ComposableLambda $state;
    public final WebViewModel $viewModel;


    public ContentLambda(WebViewModel viewModel, ComposableLambda state, Callback content, int changed) {
        this.$viewModel = viewModel;
        this.$state = state;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int value = ChangedFlags.update(this.$$changed | 1);
		WebViewModel viewModel = this.$viewModel;
		ComposableLambda compose = this.$state;
		Callback content = this.$content;
        WebScreenKt.WebScreen(viewModel, compose, content, (Composer) composer, value);
        return Unit.INSTANCE;
    }
}
