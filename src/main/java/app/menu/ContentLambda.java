package app.menu;

import composable.ComposableLambda;

import core.Unit;

import functions.Function2;

import runtime.ChangedFlags;

import runtime.Composer;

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
        int value = ChangedFlags.update(this.$$changed | 1);
		MenuViewModel viewModel = this.$viewModel;
		ComposableLambda compose = this.$content;
        MenuScreenKt.PassengerAppMenuScreen(viewModel, compose, (Composer) composer, value);
        return Unit.INSTANCE;
    }
}
