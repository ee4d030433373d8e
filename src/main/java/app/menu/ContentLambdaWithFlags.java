package app.menu;

import core.Unit;

import functions.Callback;

import functions.Function2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import runtime.ChangedFlags;

import runtime.Composer;

import ui.model.ToolbarModel;

public final class ContentLambdaWithFlags implements Function2 {
    public final int $$changed;
    public final Callback $content;
	public final List $items;
	public final boolean $itemsDividerVisible;
    public final Function1 $onClick;
    public final Function1 $onDismiss;

    public final boolean $showItemsDivider;
	
	public final ToolbarModel $toolbarState;



    public ContentLambdaWithFlags(ToolbarModel toolbarState, Callback content, List items, boolean itemsDivider,
			Function1 onClick, boolean showItemsDivider, Function1 onDismiss, int changed) {
        this.$toolbarState = toolbarState;
        this.$content = content;
		this.$items = items;
        this.$itemsDividerVisible = itemsDivider;
		this.$onClick = onClick;
		this.$showItemsDivider = showItemsDivider;
		this.$onDismiss = onDismiss;
		this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int value = ChangedFlags.update(this.$$changed | 1);
		ToolbarModel toolbarState = this.$toolbarState;
		Callback compose = this.$content;
		List list = this.$items;
		boolean itemsDivider = this.$itemsDividerVisible;
		Function1 function1 = this.$onClick;
		boolean showItemsDivider = this.$showItemsDivider;
		Function1 function2 = this.$onDismiss;
        MenuScreenKt.MenuScreenContent(toolbarState, compose, list, itemsDivider, function1, showItemsDivider, function2,(Composer) composer, value);
        return Unit.INSTANCE;
    }
}
