/*
 * A Function0 whose behaviour is picked by kind. Kind 0 obtains the PrebookingHistoryViewModel
 * from a ViewModelStore using the given ViewModelFactory. Any other kind calls a Function1 click
 * handler with a Tip. The two Object fields are cast according to kind, so callers must pair each
 * kind with matching values.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.prebooking2.PrebookingHistoryViewModel;
import kotlin.reflect.KClass;
import app.dallelor.Tip;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProvider;
import app.di.ViewModelFactory;

public final class ViewModelOrCallback implements Function0 {
    /**
     * Selects the branch in invoke(): 0 runs the view-model lookup, and every other value, such as
     * 1, runs the click path.
     */
    public final int kind;
    /**
     * first holds the store or the click handler, and second holds the factory or the tip.
     */
    public final Object first;public final Object second;

    public ViewModelOrCallback(int kind, Object first, Object extra) {
        this.kind = kind;
        this.first = first;
        this.second = extra;
    }

    // kind 0 resolves the view model from the store; any other kind forwards the tip to the click handler
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ViewModelStore viewModelStore = (ViewModelStore) first;
                // A null store throws here, so kind 0 requires a non-null store.
                Intrinsics.checkNotNull(viewModelStore);
                ViewModelFactory viewModelFactory = (ViewModelFactory) second;
                CreationExtras.Empty emptyExtras = CreationExtras.Empty.INSTANCE;
                ViewModelProvider lookup = ViewModelProvider.create(viewModelStore, viewModelFactory, emptyExtras);
                KClass member = Reflection.getOrCreateKotlinClass(PrebookingHistoryViewModel.class);
                String qualifiedName = member.getQualifiedName();
                // getQualifiedName returns null for local or anonymous classes, which leaves no
                // name to build the key from.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key matches the default key that ViewModelProvider uses, so this returns the
                // same instance a plain class-based get on that store would. The factory creates a
                // new view model only when none is stored under the key.
                return (PrebookingHistoryViewModel) lookup.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), member);
            }
            default: {
                // A null handler is skipped, and Unit is returned in either case.
                Function1 onTagClick = (Function1) first; if (onTagClick != null) { onTagClick.invoke((Tip) second); } return Unit.INSTANCE;
            }
        }
    }
}
