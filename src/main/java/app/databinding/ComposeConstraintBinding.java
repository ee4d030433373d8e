/*
 * Binding for a ConstraintLayout root that holds one ComposeView. The public constructor maps the
 * views first; the private one then clears the root's tag, attaches the binding with setRootTag
 * and requests a first rebind. No values are bound, so executeBindings only resets the flags that
 * hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ComposeConstraintBinding extends ImageSpaceBindingBaseHolder {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;
  static {
    viewIdMap = new SparseIntArray();
    // mapBindings puts the view with this id into slot 1 of its two-slot array; slot 0 holds the
    // root.
    viewIdMap.put(app.R.id.compose_view, 1);
  }

  public ComposeConstraintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Views are resolved before the base constructor runs
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
  }

  private ComposeConstraintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    final ComposeView composeView = (ComposeView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // A non-zero flag makes hasPendingBindings report true until the requested rebind runs
    // executeBindings.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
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
      }
