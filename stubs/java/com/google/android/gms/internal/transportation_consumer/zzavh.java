// Stand-in for the Google Maps Platform transportation consumer SDK (not served by Maven Central): its
// obfuscated log event (a proto message in the SDK), as zzhb and zzhc hand it on.
package com.google.android.gms.internal.transportation_consumer;

/** One of the consumer SDK's log events. */
public class zzavh {}
