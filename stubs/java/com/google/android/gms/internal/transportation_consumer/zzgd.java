// Stand-in for the Google Maps Platform transportation consumer SDK (not served by Maven Central): its
// obfuscated marker type (the public MarkerType's values), the key of zzgq's marker options.
package com.google.android.gms.internal.transportation_consumer;

public enum zzgd {
  TRIP_PICKUP_POINT,
  TRIP_DROPOFF_POINT,
  TRIP_INTERMEDIATE_DESTINATION,
  TRIP_VEHICLE
}
