package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewBinding extends BaseComposeViewBinding {
  public long dirtyFlags = -1L;
  public ComposeViewBinding(U1.c_2 bindingComponent, View root) {
    super(bindingComponent, root, (ComposeView) U1.f_2.k(root, 1, null)[0]);
    this.composeView.setTag(null);
    n(root);
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    l();
  }

  @Override
  public final boolean i() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void h() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
      }
