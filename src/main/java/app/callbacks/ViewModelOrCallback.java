package app.callbacks;

import androidx.lifecycle.ViewModelStore;

import actions.Callback;
import base.UnitValue;
import checks.NullChecks;
import kotlin.jvm.functions.Function1;
import app.prebooking2.PrebookingHistoryViewModel;
import reflection.TypeToken;
import app.dallelor.Tip;
import typeinfo.TypeTokens;
import viewmodelextras.Extras;
import viewmodelextras.ViewModelLookup;
import viewmodelproviders.ViewModelLookups;
import app.di.ViewModelFactory;

public final class ViewModelOrCallback implements Callback {
    public final int kind;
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
                NullChecks.checkNotNull(viewModelStore);
                ViewModelFactory viewModelFactory = (ViewModelFactory) second;
                Extras.Empty emptyExtras = Extras.Empty.INSTANCE;
                ViewModelLookup lookup = ViewModelLookups.create(emptyExtras, "defaultCreationExtras", viewModelStore, viewModelFactory, emptyExtras);
                TypeToken member = TypeTokens.of(PrebookingHistoryViewModel.class);
                String qualifiedName = member.getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (PrebookingHistoryViewModel) lookup.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), member);
            }
            default: {
                Function1 onTagClick = (Function1) first; if (onTagClick != null) { onTagClick.invoke((Tip) second); } return UnitValue.INSTANCE;
            }
        }
    }
}
