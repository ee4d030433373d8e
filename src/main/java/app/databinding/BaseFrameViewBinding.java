package app.databinding;

import android.view.View;

public abstract class BaseFrameViewBinding extends U1.f_2 {

  public BaseFrameViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
