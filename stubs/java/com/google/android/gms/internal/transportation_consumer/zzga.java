// Stand-in for the Google Maps Platform transportation consumer SDK (not served by Maven Central): its
// obfuscated polyline type (the public PolylineType's values), the key of zzgq's polyline options and traffic styles.
package com.google.android.gms.internal.transportation_consumer;

public enum zzga {
  ACTIVE_ROUTE,
  REMAINING_ROUTE
}
