// Stand-in for the Google Maps Platform transportation consumer SDK (not served by Maven Central): the
// obfuscated consumer API that its initialisation task completes with (zzgq reads zzd().zzd() from it).
package com.google.android.gms.internal.transportation_consumer;

public class zzdd {
  private final zzde zza;

  public zzdd(zzde state) {
    this.zza = state;
  }

  /** The API's state holder. */
  public zzde zzd() {
    return zza;
  }
}
