package app.databinding;

import android.view.View;

public abstract class LinearContainerBindingBase extends androidx.databinding.ViewDataBinding {

  public LinearContainerBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
