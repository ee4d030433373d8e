/*
 * Binding for a ConstraintLayout with an image and a title, both kept as fields and found through
 * their binding tags rather than an id map. The constructor clears those tags, marks the binding
 * dirty with 0x8 and requests a rebind. executeBindings tests two masks: 0xb unregisters local
 * field 0 and hides the root, and 0xc clears the image drawable and the title text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding extends DecompiledViewDataBinding {
  public final ImageView image;

  public final TextView title;

  public long dirtyFlags;
  
  public final ConstraintLayout rootLayout;

  /**
   * With a null id map, slots 1 and 2 are filled from the views' binding tags, which the private
   * constructor then clears.
   */
  public ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View viewRoot) {
    // Views are resolved before the base constructor runs
    this(bindingComponent, viewRoot, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, viewRoot, 3, null, null));
  }

  private ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
    super(bindingComponent, viewRoot, 1);
    this.image = (ImageView) bindings[1];
    this.title = (TextView) bindings[2];
    this.dirtyFlags = -1L;
    this.image.setTag(null);
    this.title.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(viewRoot);
    synchronized(this) {
        dirtyFlags = 0x8L;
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int rootLayoutLogicGone = 0;
    // Any pending change hides the root layout
    if ((dirtyFlags & 0xbL) != 0) {
                        this.unregisterFrom(0);
      if ((dirtyFlags & 0xbL) != 0) {
        dirtyFlags |= 0x10L;
      }
      rootLayoutLogicGone = View.GONE;
    }
    // Worked case: flags 0x4 give 0x4 & 0xb = 0 and 0x4 & 0xc = 0x4, so the image and title are
    // cleared while the root's visibility is left alone. The initial 0x8 matches both masks.
    if ((dirtyFlags & 0xcL) != 0) {
      this.image.setImageDrawable(null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, null);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      this.rootLayout.setVisibility(rootLayoutLogicGone);
    }
  }
      }
