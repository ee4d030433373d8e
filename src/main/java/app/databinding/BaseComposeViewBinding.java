/*
 * Abstract binding base that keeps one ComposeView, supplied by a subclass constructor, and tracks
 * no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public abstract class BaseComposeViewBinding extends DecompiledViewDataBinding {
  public final ComposeView composeView;

  public BaseComposeViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ComposeView composeView) {
    super(bindingComponent, root, 0);
    this.composeView = composeView;
  }
}
