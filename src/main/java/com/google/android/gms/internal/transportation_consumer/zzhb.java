package com.google.android.gms.internal.transportation_consumer;

import java.util.concurrent.ConcurrentHashMap;

/** Forwards all {@link zzavh} events to a delegate {@link zzhc}. */
public final class zzhb {
  private final zzhc zza;

  public zzhb(zzhc delegate) {
    new ConcurrentHashMap<>();
    this.zza = delegate;
  }

  public void zza(zzavh event) {
    zza.zza(event);
  }
}
