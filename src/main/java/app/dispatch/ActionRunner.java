/*
 * A Function0 whose kind, fixed at construction, chooses one of four no-argument actions on the
 * stored target. These are clearing a sheet selection, triggering a host action, building an image
 * loader for a Context, or closing a screen through its view model's navigation. Every branch
 * except kind 2 returns Unit; kind 2 returns the built loader.
 */
package app.dispatch;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.ixneVik.IxneVikFragment;

import events.CommonNavigation;
import host.ScreenHost;
import images.ImageLoading;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation.NavigationCommand;
import sheetviewmodel.SheetViewModel;
import app.dallelor.IxneVikViewModel;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object t = target;
        switch (this.kind) {
            case 0: {
                ((SheetViewModel) t).updateSelection(null);
                return Unit.INSTANCE;
            }
            case 1: {
                ((ScreenHost) t).performAction();
                return Unit.INSTANCE;
            }
            case 2: {
                // A new loader is built on each invocation; nothing here caches it.
                return new ImageLoading.Builder((Context) t).build();
            }
            default: {
                IxneVikViewModel viewModel = ((IxneVikFragment) t).getViewModel();
                viewModel.getClass();
                // Sends the common close command, with null as the second argument, to the view
                // model's navigation.
                NavigationCommand command = CommonNavigation.close;
                viewModel.navigation.navigate(command, null);
                return Unit.INSTANCE;
            }
        }
    }
}
