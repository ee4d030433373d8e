package app.databinding;

import android.view.View;

public abstract class BaseFrameSlotBinding extends U1.f_2 {

  public BaseFrameSlotBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
