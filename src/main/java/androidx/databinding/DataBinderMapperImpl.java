// The class that AndroidX data binding's compiler generates for the app (androidx.databinding.DataBinderMapperImpl,
// which the runtime's DataBindingUtil creates): a MergedDataBinderMapper holding the app's mapper, which brings
// in the mappers of the modules and libraries it depends on (collectDependencies).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belronex.passengerapp.DataBinderMapperImpl());
  }
}
