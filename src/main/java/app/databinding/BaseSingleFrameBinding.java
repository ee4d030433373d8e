package app.databinding;

import android.view.View;

public abstract class BaseSingleFrameBinding extends DecompiledViewDataBinding {

  public BaseSingleFrameBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /** The layout's viewModel variable (the layout binds no expression to it). */
  public Object viewModel;

  public void setViewModel(Object viewModel) {
    this.viewModel = viewModel;
  }
}
