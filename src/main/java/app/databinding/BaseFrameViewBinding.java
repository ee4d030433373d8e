/*
 * Abstract binding base holding a SettingsViewModel reference. A static inflate builds a binding
 * from the activity_settings layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFrameViewBinding extends DecompiledViewDataBinding {
  protected settings.SettingsViewModel mViewmodel;

  public BaseFrameViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic result is cast to this type on return, so the layout's binding must extend this
   * class.
   */
  public static BaseFrameViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.belronex.passengerapp.R.layout.activity_settings, root, attachToRoot);
  }

  public settings.SettingsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Plain field store. Nothing is marked dirty and no rebind is requested.
   */
  public void setViewmodel(settings.SettingsViewModel viewmodel) {
    mViewmodel = viewmodel;
  }
}
