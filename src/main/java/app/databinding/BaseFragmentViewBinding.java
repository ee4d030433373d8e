package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public abstract class BaseFragmentViewBinding extends U1.f_2 {
  public final FragmentContainerView fragmentContainer;

  public BaseFragmentViewBinding(U1.c_2 bindingComponent, View root,
      FragmentContainerView fragmentContainer) {
    super(bindingComponent, root, 0);
    this.fragmentContainer = fragmentContainer;
  }
}
