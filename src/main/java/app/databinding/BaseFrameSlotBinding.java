package app.databinding;

import android.view.View;

public abstract class BaseFrameSlotBinding extends DecompiledViewDataBinding {

  public BaseFrameSlotBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  // The layout's variable "activity": the activity that the layout belongs to.
  protected android.app.Activity mActivity;

  public android.app.Activity getActivity() {
    return mActivity;
  }

  public void setActivity(android.app.Activity activity) {
    mActivity = activity;
  }
}
