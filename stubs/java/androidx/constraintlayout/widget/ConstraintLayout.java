// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (androidx.constraintlayout:constraintlayout,
// not served by Maven Central here at 2.2.0, 2.1.4 or 2.0.4). The app's layouts give its children no
// constraints, and ConstraintLayout places an unconstrained child at its top-left corner, sized by its own
// layout_width/height: a FrameLayout without gravity lays children out the same way.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
  public ConstraintLayout(Context context) {
    super(context);
  }

  public ConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
