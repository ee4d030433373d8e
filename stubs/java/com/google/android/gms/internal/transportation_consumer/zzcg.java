// Stand-in for the Google Maps Platform transportation consumer SDK (not served by Maven Central): its
// obfuscated mediator live data (zzgq merges each session's live data into one).
package com.google.android.gms.internal.transportation_consumer;

import androidx.lifecycle.MediatorLiveData;

public class zzcg<T> extends MediatorLiveData<T> {}
