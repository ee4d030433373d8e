/*
 * Holds one of three runnables, chosen by kind. Kind 0 sets or clears a shaped background on a
 * booking activity's bottom sheet, depending on the current fragment. Kind 1 navigates up through
 * a coordinator's navigation handle, if there is one. Any other kind recreates an activity. On SDK
 * 28 and later it calls recreate() directly. On older versions it tries a reflective route through
 * activity-thread state kept by ActivityRestarter, and falls back to recreate() when a needed
 * member is missing or any step throws.
 */
package app.booking2;

import android.app.Activity;
import android.app.Application;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Handler;

import app.dialog2.BaseScreenFragment;
import app.navigation.PlaceBookingCoordinator;
import app.theme.ThemeColors;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import compat.ActivityRestarter;
import compat.CallbacksRemovalRunnable;
import compat.RecreationTokenRunnable;
import navhost.NavigationHandle;
import shape.AbsoluteCorner;
import shape.ShapeModel;
import shape.ShapedDrawable;

import java.lang.reflect.Method;

public final class BookingRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public BookingRunnable(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void run() {
    int i = kind;
    Object obj = target;
    switch (i) {
      case 0: {
        BookingActivity activity = (BookingActivity) obj;
        BaseScreenFragment fragment = activity.getCurrentFragment();
        // A missing fragment is treated like one that does not use the sheet background, so the
        // background is cleared.
        if (fragment != null && fragment.usesSheetBackground()) {
          // The builder takes two resource ids and a zero-size absolute corner as the default
          // corner. The fill colour is then resolved from a theme attribute.
          ShapeModel shapeModel = ShapeModel.builder(activity, 2132017582, 2132017522, new AbsoluteCorner(0)).build();
          ShapedDrawable background = new ShapedDrawable(shapeModel);
          background.setFillColor(ColorStateList.valueOf(ThemeColors.resolve(activity, 2130903356)));
          activity.binding.bottomSheet.setBackground(background);
        } else {
          activity.binding.bottomSheet.setBackground(null);
        }
        break;
      }
      case 1: {
        NavigationHandle handle = ((PlaceBookingCoordinator) obj).getNavigationHandle();
        if (handle != null) {
          handle.navigateUp();
        }
        break;
      }
      default: {
        Activity activity = (Activity) obj;
        // A finishing activity is not recreated.
        if (!activity.isFinishing()) {
          Class<?> threadClass = ActivityRestarter.activityThreadClass;
          int sdk = Build.VERSION.SDK_INT;
          if (sdk >= 28) {
            activity.recreate();
          } else {
            // Only SDK 26 and 27 use the reflective relaunch method. Older versions call
            // recreate() inside the same callback registration.
            boolean relaunchNeeded = sdk == 26 || sdk == 27;
            Method relaunchMethod = ActivityRestarter.relaunchMethod;
            // recreates through the activity thread by reflection; any failure falls back to recreate()
            if ((!relaunchNeeded || relaunchMethod != null)
                && (ActivityRestarter.stopMethodFallback != null || ActivityRestarter.stopMethod != null)) {
              try {
                Object token = ActivityRestarter.tokenField.get(activity);
                if (token != null) {
                  Object activityThread = ActivityRestarter.mainThreadField.get(activity);
                  if (activityThread != null) {
                    Application application = activity.getApplication();
                    ActivityRestarter.LifecycleCallbacks callbacks = new ActivityRestarter.LifecycleCallbacks(activity);
                    // The callbacks are registered before the token runnable is posted and before
                    // recreation starts, so they can observe the lifecycle of this recreation.
                    application.registerActivityLifecycleCallbacks(callbacks);
                    Handler handler = ActivityRestarter.mainHandler;
                    handler.post(new RecreationTokenRunnable(callbacks, token));
                    try {
                      if (!relaunchNeeded) {
                        activity.recreate();
                      } else {
                        // Only the activity thread and the token are real values. The remaining
                        // relaunch parameters are passed as null, zero or false.
                        relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                      }
                    } finally {
                      // Removal is posted, not done at once, so it runs after the token runnable
                      // already queued, whether the relaunch succeeded or threw.
                      handler.post(new CallbacksRemovalRunnable(application, callbacks));
                    }
                    // Returning here skips the fallback. A null token or a null activity thread
                    // instead falls through to recreate() below.
                    return;
                  }
                }
              } catch (Throwable ignored) {
              }
            }
            activity.recreate();
          }
        }
        break;
      }
    }
  }
}
