package app.callbacks;

import androidx.lifecycle.ViewModelStore;

import actions.Callback;
import base.UnitValue;
import checks.NullChecks;
import app.prebooking2.PrebookingHistoryViewModel;
import reflection.TypeToken;
import state.MutableTextFieldState;
import typeinfo.TypeTokens;
import viewmodelextras.Extras;
import viewmodelextras.ViewModelLookup;
import viewmodelproviders.ViewModelLookups;
import app.di.ViewModelFactory;

public final class ViewModelOrReset implements Callback {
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
                NullChecks.checkNotNull(viewModelStore);
                ViewModelFactory viewModelFactory = (ViewModelFactory) this.second;
                Extras.Empty emptyExtras = Extras.Empty.INSTANCE;
                ViewModelLookup lookup = ViewModelLookups.create(emptyExtras, "defaultCreationExtras", viewModelStore, viewModelFactory, emptyExtras);
                TypeToken member = TypeTokens.of(PrebookingHistoryViewModel.class);
                String qualifiedName = member.getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (PrebookingHistoryViewModel) lookup.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), member);
            } default: {((MutableTextFieldState) this.second).setValue(Boolean.FALSE);
                ((Callback) this.first).invoke(); return UnitValue.INSTANCE;
            }
        }
    }
}
