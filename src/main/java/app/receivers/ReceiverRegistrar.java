package app.receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Static wrapper for {@link Activity#registerReceiver(BroadcastReceiver, IntentFilter, int)}.
 */
public final class ReceiverRegistrar {

  /**
   * Registers {@code receiver} so that it also receives broadcasts from other apps.
   */
  public static void registerExportedReceiver(Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
    activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
  }
}
