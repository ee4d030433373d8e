// Stand-in for the Google Maps Platform transportation consumer SDK (not served by Maven Central): the
// consumer API's obfuscated state holder (zzdd.zzd()), whose value zzgq hands on.
package com.google.android.gms.internal.transportation_consumer;

public class zzde {
  private final Object zza;

  public zzde(Object value) {
    this.zza = value;
  }

  public Object zzd() {
    return zza;
  }
}
