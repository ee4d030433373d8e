/*
 * Abstract binding base that hands its component, root view and local field count to its parent
 * unchanged.
 */
package app.databinding;

import android.view.View;

public abstract class BaseFrameFragmentBinding extends DecompiledViewDataBinding {

  public BaseFrameFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
