package app.databinding;

import android.view.View;

public abstract class BaseSingleFrameBinding extends U1.f_2 {

  public BaseSingleFrameBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
