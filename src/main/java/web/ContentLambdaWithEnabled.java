package web;

import composable.ComposableLambda;

import core.Unit;

import functions.Callback;

import functions.Function2;

import runtime.ChangedFlags;

import runtime.Composer;

import ui.model.ToolbarModel;

public final class ContentLambdaWithEnabled implements Function2 {
    public final int $$changed;
    public final Callback $content;
    public final ComposableLambda $state;
    public final boolean $showBackButton;
	public final int $$changed1;
    public final ToolbarModel $toolbarState;


    public ContentLambdaWithEnabled(boolean showBackButton, ToolbarModel toolbarState, int changed, ComposableLambda state, Callback content, int changed1) {
        this.$showBackButton = showBackButton;
        this.$toolbarState = toolbarState;
        this.$$changed = changed;
		this.$state = state;
		this.$content = content;
		this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int value = ChangedFlags.update(this.$$changed1 | 1);
		boolean showBackButton = this.$showBackButton;
		ToolbarModel toolbarState = this.$toolbarState;
		int changed = this.$$changed;
		ComposableLambda compose = this.$state;
		Callback content = this.$content;
        WebScreenKt.WebContent(showBackButton, toolbarState, changed, compose, content, (Composer) composer, value);
        return Unit.INSTANCE;
    }
}
