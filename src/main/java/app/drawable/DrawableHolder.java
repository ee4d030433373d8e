package app.drawable;

import android.graphics.drawable.Drawable;

/**
 * Gives read and write access to a {@link Drawable}.
 */
public interface DrawableHolder {
  Drawable getDrawable();

  void setDrawable(Drawable drawable);
}
