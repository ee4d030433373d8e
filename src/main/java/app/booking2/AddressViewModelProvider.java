/*
 * Holds one of two parameterless callbacks, chosen by kind. Kind 0 posts a save-address event, for
 * the address in second, to the booking view model in first. Any other kind builds a
 * ViewModelProvider over the store and factory in first and second and fetches a
 * PrebookingHistoryViewModel. What first and second must hold depends on kind, so a caller has to
 * pass them in the order that kind expects.
 */
package app.booking2;

import androidx.lifecycle.ViewModelStore;

import com.belronex.core.presentation.AddressRequest;
import app.di.ViewModelFactory;
import common.Resource;
import app.prebooking2.PrebookingHistoryViewModel;

import com.belronex.core.domain.model.address.DomainAddress;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingEvent;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import outlines.ViewModelOutlines;
import kotlin.reflect.KClass;
import kotlin.Unit;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

public final class AddressViewModelProvider implements Function0 {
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
        // The address id is wrapped first in a request, then in an event, then in a Resource.
        // postValue lets this run off the main thread, and observers receive the value later on
        // the main thread.
        String id = ((DomainAddress) this.second).getId();
        ((BookingViewModel) this.first).addressLiveData
            .postValue(new Resource<>(new BookingEvent.SaveAddressEvent(new AddressRequest(id))));
        return Unit.INSTANCE;
      }
      default: {
        ViewModelStore store = (ViewModelStore) this.first;
        ViewModelFactory factory = (ViewModelFactory) this.second;
        CreationExtras.Empty extras = CreationExtras.Empty.INSTANCE;
        ViewModelProvider lookup = ViewModelOutlines.newLookup(extras, "defaultCreationExtras", store, factory, extras);
        KClass kClass = JvmClassMappingKt.getKotlinClass(PrebookingHistoryViewModel.class);
        String qualifiedName = kClass.getQualifiedName();
        // A KClass with no qualified name cannot form the lookup key, so this fails at once.
        if (qualifiedName == null) {
          throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key has the same form as ViewModelProvider's default key. So this returns the same
        // instance a plain get of PrebookingHistoryViewModel on this store would, and the factory
        // creates it only when the store has none yet.
        return (PrebookingHistoryViewModel) lookup.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kClass);
      }
    }
  }
}
