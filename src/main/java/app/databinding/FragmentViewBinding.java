/*
 * Binding whose layout root is the FragmentContainerView itself, built on the questions flow base.
 * One slot is mapped, cast and passed to the base. The constructor then clears its tag, attaches
 * the binding and requests a rebind. executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentViewBinding extends BaseFragmentViewBinding {
  public long dirtyFlags = -1L;
  public FragmentViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, (FragmentContainerView) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.fragmentContainer.setTag(null);
    setRootTag(root);
    synchronized(this) {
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
