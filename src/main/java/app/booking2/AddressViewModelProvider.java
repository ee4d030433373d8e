package app.booking2;

import androidx.lifecycle.ViewModelStore;

import app.address.AddressRequest;
import app.di.ViewModelFactory;
import app.events.Resource;
import app.prebooking2.PrebookingHistoryViewModel;

import com.belronex.core.domain.model.address.DomainAddress;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingEvent;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;

import functions.Callback;
import jvm.ClassMapping;
import outlines.ViewModelOutlines;
import reflect.KClass;
import runtime.Unit;
import viewmodel.CreationExtras;
import viewmodel.ViewModelLookup;

public final class AddressViewModelProvider implements Callback {
  public final int kind;
  public final Object first;
  public final Object second;

  public AddressViewModelProvider(int i, Object obj, Object obj2) {
    this.kind = i;
    this.first = obj;
    this.second = obj2;
  }

  @Override
  public final Object invoke() {
    int i = kind;
    switch (i) {
      case 0: {
        String id = ((DomainAddress) this.second).getId();
        ((BookingViewModel) this.first).addressLiveData
            .postValue(new Resource<>(new BookingEvent.SaveAddressEvent(new AddressRequest(id))));
        return Unit.INSTANCE;
      }
      default: {
        ViewModelStore store = (ViewModelStore) this.first;
        ViewModelFactory factory = (ViewModelFactory) this.second;
        CreationExtras.Empty extras = CreationExtras.Empty.INSTANCE;
        ViewModelLookup lookup = ViewModelOutlines.newLookup(extras, "defaultCreationExtras", store, factory, extras);
        KClass kClass = ClassMapping.kotlinClass(PrebookingHistoryViewModel.class);
        String qualifiedName = kClass.getQualifiedName();
        if (qualifiedName == null) {
          throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return (PrebookingHistoryViewModel) lookup.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kClass);
      }
    }
  }
}
