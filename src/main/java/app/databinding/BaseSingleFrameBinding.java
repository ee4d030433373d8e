package app.databinding;

import android.view.View;

public abstract class BaseSingleFrameBinding extends androidx.databinding.ViewDataBinding {

  public BaseSingleFrameBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
