/*
 * Supplies a new SheetStateHolder on every invocation. It combines the state flow and click
 * handler read from the owner at call time with the flows, flag and dialog holder fixed at
 * construction.
 */
package app.dispatch;

import flow.MutableStateDataFlow;
import flow.StateDataFlow;
import kotlin.jvm.functions.Function0;
import sheetviewmodel.SheetStateHolder;
import stateflows.DerivedStateFlow;

public final class StateFactory implements Function0 {
    public final SheetDependencies owner;
    public final DerivedStateFlow pair;
    public final MutableStateDataFlow flow;
    public final boolean enabled;
    public final DialogHolder config;

    public StateFactory(SheetDependencies owner, DerivedStateFlow pair, MutableStateDataFlow flow, boolean enabled, DialogHolder config) {
        this.owner = owner;
        this.pair = pair;
        this.flow = flow;
        this.enabled = enabled;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        SheetDependencies linkDependencies = this.owner;
        // Owner fields are read on each call, so a holder built later picks up the owner's
        // stateHolder and clickHandler as they are at that moment.
        StateDataFlow source = linkDependencies.stateHolder.stateFlow;
        ClickHandler clickHandler = linkDependencies.clickHandler;
        return new SheetStateHolder(source, this.pair, this.flow, clickHandler, this.enabled, this.config);
    }
}
