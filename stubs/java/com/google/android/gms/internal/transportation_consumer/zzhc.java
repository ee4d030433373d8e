// Stand-in for the Google Maps Platform transportation consumer SDK (not served by Maven Central): its
// obfuscated event sink, which the first commit's zzhb forwards every zzavh event to (zzhd logs them).
package com.google.android.gms.internal.transportation_consumer;

/** A sink of the consumer SDK's log events. */
public interface zzhc {
  void zza(zzavh event);
}
