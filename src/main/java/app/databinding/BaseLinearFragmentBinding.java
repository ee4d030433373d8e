/*
 * Abstract binding base that forwards component, root view and local field count to its parent
 * without adding state.
 */
package app.databinding;

import android.view.View;

public abstract class BaseLinearFragmentBinding extends DecompiledViewDataBinding {

  public BaseLinearFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
