/*
 * Binding for a FrameLayout root holding one FragmentContainerView. Views are mapped into a
 * two-slot array before the base constructor runs. The root's tag is cleared, the binding attaches
 * itself and a rebind is requested. executeBindings only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

public final class FrameSlotBinding extends BaseFrameSlotBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;
  static {
    viewIdMap = new SparseIntArray();
    // The view with this id fills slot 1; slot 0 is the FrameLayout root.
    viewIdMap.put(2131296350, 1);
  }

  public FrameSlotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Views are resolved before the base constructor runs
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
  }

  private FrameSlotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    final FragmentContainerView slot = (FragmentContainerView) bindings[1];
    ((FrameLayout) bindings[0]).setTag(null);
    // setRootTag stores this binding on the root view, so the binding can later be looked up from
    // that view.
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
