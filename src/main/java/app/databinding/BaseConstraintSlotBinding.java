/*
 * Abstract binding base that passes its component, root view and local field count straight to its
 * parent.
 */
package app.databinding;

import android.view.View;

public abstract class BaseConstraintSlotBinding extends DecompiledViewDataBinding {

  public BaseConstraintSlotBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
