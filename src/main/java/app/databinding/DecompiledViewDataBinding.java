package app.databinding;

import android.view.View;

/**
 * ViewDataBinding with the members that the data-binding compiler writes into every binding class and that
 * the first commit's decompiled bindings lack: their layouts set no variable by BR id (each binding has its own
 * setters) and observe no field, and nothing invalidates them all.
 */
public abstract class DecompiledViewDataBinding extends androidx.databinding.ViewDataBinding {
  protected DecompiledViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }
}
