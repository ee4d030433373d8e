/*
 * Stores the seven arguments of a MenuScreenContent call plus its change bits. On invoke it passes
 * them back in the same order, together with the Composer supplied by the runtime, which restarts
 * that composable. The second invoke argument is unused.
 */
package app.menu;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import ui.model.ToolbarModel;

public final class ContentLambdaWithFlags implements Function2 {
    public final int $$changed;
    public final Function0 $content;
	public final List $items;
	/**
	 * Comes from the fourth constructor argument and goes back as the fourth MenuScreenContent
	 * argument. It is kept apart from $showItemsDivider, which comes sixth.
	 */
	public final boolean $itemsDividerVisible;
    public final Function1 $onClick;
    public final Function1 $onDismiss;

    public final boolean $showItemsDivider;
	
	public final ToolbarModel $toolbarState;



    public ContentLambdaWithFlags(ToolbarModel toolbarState, Function0 content, List items, boolean itemsDivider,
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
        // The flags are built only from the stored bits. For example, a stored 0 becomes 1 before
        // updateChangedFlags rewrites it.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
		ToolbarModel toolbarState = this.$toolbarState;
		Function0 compose = this.$content;
		List list = this.$items;
		boolean itemsDivider = this.$itemsDividerVisible;
		Function1 function1 = this.$onClick;
		boolean showItemsDivider = this.$showItemsDivider;
		Function1 function2 = this.$onDismiss;
        // The argument order must match the constructor's mapping. The two booleans share a type,
        // as do the two Function1 callbacks, so a swap would still compile.
        MenuScreenKt.MenuScreenContent(toolbarState, compose, list, itemsDivider, function1, showItemsDivider, function2,(Composer) composer, value);
        return Unit.INSTANCE;
    }
}
