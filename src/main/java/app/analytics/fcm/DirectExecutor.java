package app.analytics.fcm;

import java.util.concurrent.Executor;

/**
 * An implementation of {@code Executor} that executes commands immediately, in the calling thread.
 */
public final class DirectExecutor implements Executor
{
    @Override
    public final void execute(Runnable command)
    {
        command.run();
    }
}
