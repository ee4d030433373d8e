/*
 * Binding for a ConstraintLayout row with an image, two Spaces and two TextViews, tracking one
 * observable local field. Six slots are mapped: slot 0 is the root and slots 1 to 5 are found by
 * id. Only the root layout is kept in a field; the flags are set to 0x4 and a rebind is requested.
 * executeBindings hides the root when any of bits 0x7 is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageSpaceTextBinding extends ImageSpaceBindingBaseHolder {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(app.R.id.image_space_text__image, 1);
    viewIdMap.put(app.R.id.image_space_text__left, 2);
    viewIdMap.put(app.R.id.space_compose, 3);
    viewIdMap.put(app.R.id.image_space_text__right, 4);
    viewIdMap.put(app.R.id.image_space_text__title, 5);
  }
  public ImageSpaceTextBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View viewRoot) {
    // Views are resolved before the base constructor runs
    this(bindingComponent, viewRoot, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, viewRoot, 6, null, viewIdMap));
  }

  private ImageSpaceTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
    // Passing 1 gives the parent one local field slot, the index 0 that executeBindings
    // unregisters.
    super(bindingComponent, viewRoot, 1);
    final ImageView image = (ImageView) bindings[1];
    final Space leftSpace = (Space) bindings[2];
    final Space rightSpace = (Space) bindings[4];
    final TextView title = (TextView) bindings[5];
    final TextView secondaryText = (TextView) bindings[3];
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
      // The flags are snapshot and zeroed inside the lock, so a change marked while views are
      // updated triggers a later pass.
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
    // Worked case: flags 0x4 give 0x4 & 0x7 = 0x4, so the root becomes GONE. Flags of 0 skip both
    // blocks and leave the visibility unchanged.
    if ((dirtyFlags & 0x7L) != 0) {
      this.rootLayout.setVisibility(rootLayoutLogicGone);
    }
  }
      }
