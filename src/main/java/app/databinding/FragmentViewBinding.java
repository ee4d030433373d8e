package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentViewBinding extends BaseFragmentViewBinding {
  public long dirtyFlags = -1L;
  public FragmentViewBinding(U1.c_2 bindingComponent, View root) {
    super(bindingComponent, root, (FragmentContainerView) U1.f_2.k(root, 1, null)[0]);
    this.fragmentContainer.setTag(null);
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
