package app.databinding;

import android.view.View;

public abstract class BaseFrameViewBinding extends androidx.databinding.ViewDataBinding {

  public BaseFrameViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
