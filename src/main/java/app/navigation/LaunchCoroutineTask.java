/*
 * A Kotlin no-argument function that, when invoked, launches DeprecationNoticeCoroutine for the
 * captured presenter, request and identifier, then returns Unit without waiting for the work to
 * finish. FetchRunnable gives it to a dialog as the primary action.
 */
package app.navigation;

public final class LaunchCoroutineTask implements kotlin.jvm.functions.Function0 {
    public final DeprecationNotice presenter;
    public final j.d_2 request;
    public final String identifier;

    public LaunchCoroutineTask(DeprecationNotice authenticationRetrySubscription, j.d_2 request, String identifier) {
        this.presenter = authenticationRetrySubscription;
        this.request = request;
        this.identifier = identifier;
    }

    @Override
    public final Object invoke() {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // Each invocation creates a fresh scope on the IO scheduler with no parent job, so the
        // coroutine is not cancelled along with any caller's lifecycle.
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE);
        j.d_2 request = this.request;
        String identifier = this.identifier;
        DeprecationNotice presenter = this.presenter;
        // The default context and start mode are used, so the coroutine is scheduled immediately.
        // The returned Job is not kept, so nothing here can cancel or await it.
        kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, new DeprecationNoticeCoroutine(presenter, request, identifier, null), 3, null);
        return kotlin.Unit.INSTANCE;
    }
}
