package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public abstract class BaseFragmentViewBinding extends androidx.databinding.ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public BaseFragmentViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      FragmentContainerView fragmentContainer) {
    super(bindingComponent, root, 0);
    this.fragmentContainer = fragmentContainer;
  }
}
