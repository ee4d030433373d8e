// Stand-in for the Google Maps Platform transportation consumer SDK (not served by Maven Central): its
// obfuscated session model (implemented by the first commit's zzgq): the live data of the shown session's routes,
// vehicles and stops, and the marker, polyline and traffic styles kept across sessions.
package com.google.android.gms.internal.transportation_consumer;

import androidx.lifecycle.LiveData;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

public abstract class zzgo {
  /** The routes of the session shown. */
  public abstract zzcg zza();
  /** Its vehicles. */
  public abstract zzcg zzb();
  /** Its stops. */
  public abstract zzcg zzc();
  public abstract zzcg zzd();
  /** The value the consumer API handed on once initialised. */
  public abstract LiveData zze();
  public abstract LiveData zzf();
  public abstract MarkerOptions zzg(zzgd type);
  public abstract PolylineOptions zzh(zzga type);
  public abstract TrafficStyle zzi(zzga type);
  /** The session shown. */
  public abstract LiveData zzj();
  public abstract boolean zzk();
  public abstract void zzl(zzgd type, MarkerOptions options);
  public abstract void zzm(zzga type, PolylineOptions options);
  public abstract void zzn(zzga type, TrafficStyle style);
  /** Shows another session. */
  public abstract void zzo(Session session);
  public abstract void zzp(boolean ready);
}
