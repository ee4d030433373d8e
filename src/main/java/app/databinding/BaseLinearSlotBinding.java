package app.databinding;

import android.view.View;

public abstract class BaseLinearSlotBinding extends U1.f_2 {

  public BaseLinearSlotBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
