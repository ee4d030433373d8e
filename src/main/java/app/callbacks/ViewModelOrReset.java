/*
 * A Function0 with two behaviours picked by kind. Kind 0 fetches the PrebookingHistoryViewModel
 * from a ViewModelStore. Any other kind sets a Compose MutableState to false and then runs a
 * callback. Its two Object fields change meaning with kind and are cast on each invoke.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.prebooking2.PrebookingHistoryViewModel;
import kotlin.reflect.KClass;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProvider;
import app.di.ViewModelFactory;

public final class ViewModelOrReset implements Function0 {
    /**
     * first holds the store or the callback, and second holds the factory or the MutableState
     * flag.
     */
    public final int kind;public final Object first;
    public final Object second;

    public ViewModelOrReset(int kind, Object first, Object extra) {
        this.kind = kind;
        this.first = first;
        this.second = extra;
    }

    // kind 0 resolves the view model from the store; any other kind clears the flag and runs the callback
    @Override
    public final Object invoke() {switch (this.kind) {case 0: {ViewModelStore viewModelStore = (ViewModelStore) this.first;
                // A null store throws before any lookup takes place.
                Intrinsics.checkNotNull(viewModelStore);
                ViewModelFactory viewModelFactory = (ViewModelFactory) this.second;
                CreationExtras.Empty emptyExtras = CreationExtras.Empty.INSTANCE;
                ViewModelProvider lookup = ViewModelProvider.create(viewModelStore, viewModelFactory, emptyExtras);
                KClass member = Reflection.getOrCreateKotlinClass(PrebookingHistoryViewModel.class);
                String qualifiedName = member.getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // This is a default-keyed lookup: a view model already stored under the key is
                // reused, and otherwise the factory creates one and stores it.
                return (PrebookingHistoryViewModel) lookup.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), member);
            } default: {((MutableState) this.second).setValue(Boolean.FALSE);
                ((Function0) this.first).invoke(); return Unit.INSTANCE;
            }
        }
    }
}
