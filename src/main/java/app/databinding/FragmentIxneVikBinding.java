/*
 * Wraps the tip screen's layout, whose one mapped view is the root ComposeView. The constructor
 * maps that view, clears its tag, flags one pending pass and requests it. Because nothing is
 * bound, executeBindings only resets the flag to zero.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/** Binding of layout/fragment_tip_post_trip: its root is the ComposeView that holds the tip screen. */
public final class FragmentIxneVikBinding extends DecompiledViewDataBinding {
  public final ComposeView fragmentContainer;

  /**
   * This is the pending-pass flag, guarded by this object's lock, and nonzero means a pass is due.
   * It holds -1 at field setup, 1 at the end of the constructor and 0 once executeBindings has
   * run.
   */
  public long dirtyFlags = -1L;

  public FragmentIxneVikBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // A count of one gives a one-element array, and element 0 is the root, cast to ComposeView in
    // the private constructor.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private FragmentIxneVikBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.fragmentContainer = (ComposeView) bindings[0];
    this.fragmentContainer.setTag(null);
    setRootTag(root);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
