/*
 * Abstract binding base that passes its component, root view and local field count to its parent
 * without adding fields.
 */
package app.databinding;

import android.view.View;

public abstract class LinearContainerBindingBase extends DecompiledViewDataBinding {

  public LinearContainerBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
