package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class SingleFrameBinding extends BaseSingleFrameBinding {
  public long dirtyFlags = -1L;
  public SingleFrameBinding(U1.c_2 bindingComponent, View root) {
    // Views are resolved before the base constructor runs
    this(bindingComponent, root, U1.f_2.k(root, 1, null));
  }

  private SingleFrameBinding(U1.c_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((FrameLayout) bindings[0]).setTag(null);
    n(root);
    synchronized(this) {
        dirtyFlags = 0x2L;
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
