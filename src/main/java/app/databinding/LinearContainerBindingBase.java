package app.databinding;

import android.view.View;

public abstract class LinearContainerBindingBase extends U1.f_2 {

  public LinearContainerBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
