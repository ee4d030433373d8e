package app.databinding;

import android.view.View;

public abstract class BaseFrameSlotBinding extends androidx.databinding.ViewDataBinding {

  public BaseFrameSlotBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
