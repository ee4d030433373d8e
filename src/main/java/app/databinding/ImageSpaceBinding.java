/*
 * Binding for a ConstraintLayout row with an image, a Space and a title, tracking one observable
 * local field. The constructor maps four slots, keeps only the root layout in a field, marks the
 * binding dirty and requests a rebind. executeBindings copies and clears the flags under the lock.
 * If any of the low three bits was set, it unregisters local field 0 and hides the root, so with
 * the initial 0x4 the first pass sets the root to GONE.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageSpaceBinding extends ImageSpaceBindingBaseHolder {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(app.R.id.image_space__image, 1);
    viewIdMap.put(app.R.id.space_spacer, 2);
    viewIdMap.put(app.R.id.image_space__title, 3);
  }
  public ImageSpaceBinding(androidx.databinding.DataBindingComponent bindingComponent, View viewRoot) {
    // Views are resolved before the base constructor runs
    this(bindingComponent, viewRoot, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, viewRoot, 4, null, viewIdMap));
  }

  private ImageSpaceBinding(androidx.databinding.DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
    // A local field count of 1 makes index 0 the only field unregisterFrom can address.
    super(bindingComponent, viewRoot, 1);
    final ImageView image = (ImageView) bindings[1];
    final Space spacer = (Space) bindings[2];
    final TextView title = (TextView) bindings[3];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(viewRoot);
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing under the lock means flags set during this pass wait for the
      // next one instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int rootLayoutLogicGone = 0;
    // Any pending change hides the root layout
    if ((dirtyFlags & 0x7L) != 0) {
                        this.unregisterFrom(0);
      if ((dirtyFlags & 0x7L) != 0) {
        dirtyFlags |= 0x8L;
      }
      rootLayoutLogicGone = View.GONE;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.rootLayout.setVisibility(rootLayoutLogicGone);
    }
  }
      }
