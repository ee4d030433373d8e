/*
 * Shows a dialog for a request, with two actions attached. The first is a LaunchCoroutineTask that
 * starts background work for the same presenter, request and identifier. The second is an
 * alternative action object built from the presenter. run only builds these actions and hands them
 * to DialogHelper.show. The coroutine starts only when that task is invoked.
 */
package app.navigation;

import app.dialog.DialogActions;
import app.ui.DialogHelper;

public final class FetchRunnable implements Runnable {
    public final j.d_2 request;
    public final DeprecationNotice presenter;
    public final String identifier;

    public FetchRunnable(DeprecationNotice authenticationRetrySubscription, j.d_2 request, String identifier) {
        this.request = request;
        this.presenter = authenticationRetrySubscription;
        this.identifier = identifier;
    }

    @Override
    public final void run() {
        j.d_2 request = this.request;
        String identifier = this.identifier;
        DeprecationNotice presenter = this.presenter;
        LaunchCoroutineTask task = new LaunchCoroutineTask(presenter, request, identifier);
        Hh.t0_2 alternativeAction = new Hh.t0_2(presenter, 2);
        DialogHelper.show(request, new DialogActions(task, alternativeAction));
    }
}
