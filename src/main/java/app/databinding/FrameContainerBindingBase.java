package app.databinding;

import android.view.View;

public abstract class FrameContainerBindingBase extends U1.f_2 {

  public FrameContainerBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
