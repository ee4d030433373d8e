package app.databinding;

import android.view.View;

public abstract class BaseConstraintSlotBinding extends U1.f_2 {

  public BaseConstraintSlotBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
