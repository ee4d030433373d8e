// Stand-in for androidx.constraintlayout.widget.Guideline (androidx.constraintlayout:constraintlayout, not
// served by Maven Central here): an invisible helper line that other views of a ConstraintLayout are
// constrained to; it is gone, takes no space and draws nothing.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {
  public Guideline(Context context) {
    this(context, null);
  }

  public Guideline(Context context, AttributeSet attrs) {
    super(context, attrs);
    super.setVisibility(View.GONE);
  }

  @Override
  public void setVisibility(int visibility) {
    // always gone
  }

  @Override
  public void draw(Canvas canvas) {
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(0, 0);
  }
}
