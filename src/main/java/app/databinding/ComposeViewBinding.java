/*
 * Binding whose layout root is itself a ComposeView. mapBindings is asked for one slot, and slot 0
 * is cast and handed to the base. The constructor then clears the view's tag, attaches the binding
 * to the root and requests a rebind. executeBindings binds nothing and only resets the dirty
 * flags.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewBinding extends BaseComposeViewBinding {
  public long dirtyFlags = -1L;
  public ComposeViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, (ComposeView) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.composeView.setTag(null);
    setRootTag(root);
    synchronized(this) {
        dirtyFlags = 0x1L;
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
