/*
 * Binding for a layout made of a single FrameLayout root. mapBindings is asked for one slot, the
 * root's tag is cleared, the binding attaches itself with setRootTag and a rebind is requested.
 * executeBindings binds nothing and only zeroes the dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class SingleFrameBinding extends BaseSingleFrameBinding {
  public long dirtyFlags = -1L;
  public SingleFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Views are resolved before the base constructor runs
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private SingleFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
        // Any non-zero value keeps hasPendingBindings true until that rebind runs.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
      }
