/*
 * Abstract binding base that forwards component, root view and local field count to its parent and
 * adds nothing else.
 */
package app.databinding;

import android.view.View;

public abstract class BaseLinearSlotBinding extends DecompiledViewDataBinding {

  public BaseLinearSlotBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
