/*
 * Abstract binding base adding an untyped view model field. setViewModel and getViewModel store
 * and return it without requesting any rebind.
 */
package app.databinding;

import android.view.View;

public abstract class FrameContainerBindingBase extends DecompiledViewDataBinding {

  public FrameContainerBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  protected Object mViewModel;

  public void setViewModel(Object viewModel) {
    mViewModel = viewModel;
  }

  public Object getViewModel() {
    return mViewModel;
  }
}
