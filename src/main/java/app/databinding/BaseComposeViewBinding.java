package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public abstract class BaseComposeViewBinding extends U1.f_2 {
  public final ComposeView composeView;

  public BaseComposeViewBinding(U1.c_2 bindingComponent, View root,
      ComposeView composeView) {
    super(bindingComponent, root, 0);
    this.composeView = composeView;
  }
}
