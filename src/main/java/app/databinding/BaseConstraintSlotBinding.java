package app.databinding;

import android.view.View;

public abstract class BaseConstraintSlotBinding extends androidx.databinding.ViewDataBinding {

  public BaseConstraintSlotBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
