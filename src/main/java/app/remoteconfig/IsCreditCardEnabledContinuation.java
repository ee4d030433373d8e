/*
 * Holds the suspended progress of RemoteConfigurationDataSourceImpl.isCreditCardEnabled;
 * invokeSuspend keeps the delivered outcome and calls the method again with this object so it
 * continues.
 */
package app.remoteconfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.core.data.datasource.configuration.RemoteConfigurationDataSourceImpl", f = "RemoteConfigurationDataSourceImpl.kt", l = 140, m = "isCreditCardEnabled")
public final class IsCreditCardEnabledContinuation extends ContinuationImpl {
    /**
     * Where to resume within the method; the top bit is a flag.
     */
    public int label;
    public Object result;
    public final RemoteConfigurationDataSourceImpl dataSource;

    public IsCreditCardEnabledContinuation(RemoteConfigurationDataSourceImpl dataSource, Continuation completion) {
        super(completion);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marking the sign bit separates a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.isCreditCardEnabled(this);
    }
}
