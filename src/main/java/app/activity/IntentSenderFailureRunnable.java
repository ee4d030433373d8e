/*
 * Reports a failed IntentSender launch back to an ActivityResultRegistry. run() builds a result
 * Intent that carries the SendIntentException and dispatches it under the stored request code.
 */
package app.activity;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;

public final class IntentSenderFailureRunnable implements Runnable {
    public final IntentSender.SendIntentException exception;
    public final ActivityResultRegistry launcher;
    public final int requestCode;

    public IntentSenderFailureRunnable(ActivityResultRegistry launcher, int requestCode, IntentSender.SendIntentException exception) {
        this.launcher = launcher;
        this.requestCode = requestCode;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Intent intent =
                new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                                "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);

        // Result code 0 is Activity.RESULT_CANCELED, so the registered callback sees a cancelled
        // result whose extra holds the exception.
        launcher.dispatchResult(requestCode, 0, intent);
    }
}
