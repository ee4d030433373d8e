// Stand-in for androidx.databinding.DataBinderMapper of AndroidX data binding's runtime
// (androidx.databinding:databinding-runtime, not served by Maven Central here): the contract of a
// module's generated mapper (the app's com.belronex.passengerapp.DataBinderMapperImpl), which makes the
// binding object for an inflated layout id and reads a layout id back from a root tag.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
  /** The binding for a layout whose root is view, or null if this mapper doesn't know layoutId. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

  /** The binding for a merge layout inflated into several roots, or null. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

  /** The layout id for a root tag such as "layout/activity_onboarding_0", or 0. */
  public abstract int getLayoutId(String tag);

  /** The name of a BR id, or null. */
  public abstract String convertBrIdToString(int id);

  /** The mappers of the modules and libraries this one depends on. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
