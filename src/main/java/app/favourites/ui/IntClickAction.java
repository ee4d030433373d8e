/*
 * Click callback that calls the captured Function1 with the captured index, boxed as an Integer.
 */
package app.favourites.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/** Passes the captured index to the callback. */
public final class IntClickAction implements Function0 {
    public final Function1<Integer, Unit> $viewModel;
    /**
     * Despite its name, this holds the index passed to the constructor.
     */
    public final int $this_with;

    public IntClickAction(int index, Function1<Integer, Unit> viewModel) {
        this.$viewModel = viewModel;
        this.$this_with = index;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.invoke(Integer.valueOf(this.$this_with));
        return Unit.INSTANCE;
    }
}
