package app.databinding;

import android.view.View;

public abstract class BaseFragmentBinding extends U1.f_2 {

  public BaseFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
