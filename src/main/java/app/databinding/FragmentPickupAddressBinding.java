package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

/**
 * Binding of layout/fragment_pickup_address (a ComposeView root). The mapper builds it from the mapped
 * views, tags the root and schedules the first rebind itself.
 */
public final class FragmentPickupAddressBinding extends BaseComposeViewBinding {
  public long dirtyFlags = -1L;

  public FragmentPickupAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ComposeView composeView) {
    super(bindingComponent, root, composeView);
  }

  /** Inflates layout/fragment_pickup_address and binds it, as the generated binding's inflate does. */
  public static FragmentPickupAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.belronex.passengerapp.R.layout.fragment_pickup_address, root, attachToRoot);
  }

  /** The runtime's mapBindings (protected in ViewDataBinding), for the mapper that builds this binding. */
  public static Object[] mapBindings(View root, int numBindings, android.util.SparseIntArray viewsWithIds) {
    return androidx.databinding.ViewDataBinding.mapBindings(null, root, numBindings, null, viewsWithIds);
  }

  @Override
  public void requestRebind() {
    super.requestRebind();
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
