package app.databinding;

import android.view.View;

public abstract class BaseLinearFragmentBinding extends androidx.databinding.ViewDataBinding {

  public BaseLinearFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
