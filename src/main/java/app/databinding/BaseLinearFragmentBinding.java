package app.databinding;

import android.view.View;

public abstract class BaseLinearFragmentBinding extends U1.f_2 {

  public BaseLinearFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
