/*
 * Holds the suspended state of RemoteConfigurationDataSourceImpl.fetchRemoteSettings, including a
 * data source and a Mutex that must outlive a suspension. Resuming stores the outcome and
 * re-enters the method with this object.
 */
package app.remoteconfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.core.data.datasource.configuration.RemoteConfigurationDataSourceImpl", f = "RemoteConfigurationDataSourceImpl.kt", l = {226, 32}, m = "fetchRemoteSettings")
public final class FetchRemoteSettingsContinuation extends ContinuationImpl {
    // Data source kept across a suspension so it is at hand after resuming.
    public RemoteConfigurationDataSourceImpl savedDataSource;
    // Mutex kept across a suspension so the resumed method still holds a reference to it.
    public kotlinx.coroutines.sync.Mutex savedLock;
    public int label;
    public Object result;
    public final RemoteConfigurationDataSourceImpl dataSource;

    public FetchRemoteSettingsContinuation(RemoteConfigurationDataSourceImpl dataSource, Continuation completion) {
        super(completion);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks a resumption so the method reuses this object and its saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.fetchRemoteSettings(this);
    }
}
