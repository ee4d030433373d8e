package app.databinding;

import android.view.View;

public abstract class BaseFrameFragmentBinding extends U1.f_2 {

  public BaseFrameFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
