/*
 * Holds one of two parameterless callbacks, chosen by kind. Kind 0 clears a booking view model's
 * map state and posts a map-cleared event. Any other kind fetches a fragment's view model from the
 * fragment's own store, using the fragment's injected factory.
 */
package app.booking2;

import androidx.lifecycle.ViewModelStore;

import app.di.ViewModelFactory;
import app.dialog2.BaseScreenFragment;
import app.dialog2.BaseViewModel;
import app.event.Resource;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingEvent;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.Unit;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

public final class BookingViewModelProvider implements Function0 {
  public final int kind;
  public final Object target;

  public BookingViewModelProvider(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object invoke() {
    int i = kind;
    Object obj = target;
    switch (i) {
      case 0: {
        BookingViewModel viewModel = (BookingViewModel) obj;
        // The state is cleared before the event is posted, so observers that react to the event
        // find the map state already empty.
        viewModel.mapState.clear();
        viewModel.clearedLiveData.postValue(new Resource<>(BookingEvent.MapClearedEvent.INSTANCE));
        return Unit.INSTANCE;
      }
      default: {
        // resolves the fragment's view model under the default key of its class
        BaseScreenFragment fragment = (BaseScreenFragment) obj;
        ViewModelStore store = fragment.getViewModelStore();
        ViewModelFactory factory = fragment.viewModelFactory;
        CreationExtras.Empty extras = CreationExtras.Empty.INSTANCE;
        // Empty extras mean the factory receives no creation extras from this lookup.
        ViewModelProvider lookup = new ViewModelProvider(store, factory, extras);
        // The class is asked of the fragment at call time, so each fragment subclass decides which
        // view model is returned.
        Class modelClass = fragment.getViewModelClass();
        KClass kClass = JvmClassMappingKt.getKotlinClass(modelClass);
        String qualifiedName = kClass.getQualifiedName();
        if (qualifiedName == null) {
          throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The default-key form returns the same instance as get(modelClass) would, and creates it
        // through the factory only when the store has none yet.
        return (BaseViewModel) lookup.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kClass);
      }
    }
  }
}
