/*
 * Wraps the prebooking authorization layout's root ComposeView. The constructor clears the view's
 * tag, attaches this binding to the root, marks one pass due and requests it, and that pass only
 * resets the flag.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/** Binding of layout/fragment_prebooking_authorization: its root is the ComposeView that the fragment sets its content on. */
public final class FragmentPrebookingAuthorizationBinding extends BaseComposeViewBinding {
  public long dirtyFlags = -1L;

  public FragmentPrebookingAuthorizationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, (ComposeView) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    // The layout's tag is cleared here, then setRootTag stores this binding on the root so the
    // runtime can find it from the view.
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
