/*
 * Keeps one set of long-lived LiveData outputs that follow whichever Session is current, so
 * observers never have to resubscribe when the session changes. The constructor puts the task's
 * result into one output and observes the session holder forever. Each new session value detaches
 * the previous session's sources, attaches the new session's, and replays the stored marker,
 * polyline and traffic-style settings into it. The setters store settings in enum-keyed maps and
 * also push them to the current session, so a setting applies now and to every later session.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

/** Implementation of {@link zzgo}. */
final class zzgq extends zzgo {

  private static final String zza = "zzgq";
  /**
   * Holds the value taken from the completed task's result, and stays without a value if the task
   * fails.
   */
  private final MutableLiveData zzb = new MutableLiveData<>();
  private final MutableLiveData<Session> zzc = new MutableLiveData<>();

  /**
   * Each zzcg takes sources from the current session and republishes their values through
   * setValue; zzd, zze and zzf may have several sources at once, one for each LiveData the session
   * supplies.
   */
  private final zzcg zzd = new zzcg();
  private final zzcg zze = new zzcg();
  private final zzcg zzf = new zzcg();
  private final zzcg zzg = new zzcg();
  private final zzcg zzh = new zzcg();

  /**
   * Settings kept across sessions; a key is absent when its setting was cleared by passing null.
   */
  private final Map<zzgd, MarkerOptions> zzi = new EnumMap<>(zzgd.class);
  private final Map<zzga, PolylineOptions> zzj =
      new EnumMap<>(zzga.class);
  private final Map<zzga, TrafficStyle> zzk =
      new EnumMap<>(zzga.class);

  /**
   * Only stored by zzp and returned by zzk; nothing else in this class reads it.
   */
  private boolean zzm;
  /**
   * Session whose sources are attached; it is replaced only at the end of the session observer, so
   * the detach step still sees the previous session.
   */
  private Session zzl;

  /**
   * Instantiates a zzgq and sets up listeners and observers to keep updated {@link Session}
   * related data.
   */
  public zzgq(Task<zzdd> task) {
    // Runs once when the task finishes; on failure the output keeps no value and only a log entry
    // is written.
    task.addOnCompleteListener(
        completedTask -> {
          if (completedTask.isSuccessful()) {
            zzb.setValue(completedTask.getResult().zzd().zzd());
          } else {
            Log.e(zza, "Error initializing ConsumerApi: " + completedTask.getException());
          }
        });
    // observeForever attaches this observer without a lifecycle owner, and it is never removed
    // here; it fires for each value set through zzo.
    zzc.observeForever(
        newSession -> {
          // Detach first so the outputs stop relaying values from the session being replaced; when
          // there was no previous session, nothing is detached.
          if (zzl != null) {
            Iterator vehicleIterator = zzl.zzm().iterator();
            while (vehicleIterator.hasNext()) {
              LiveData vehicleModelLiveData = (LiveData) vehicleIterator.next();
              zzf.removeSource(vehicleModelLiveData);
            }
            Iterator routeIterator = zzl.zzk().iterator();
            while (routeIterator.hasNext()) {
              LiveData routeModelSetLiveData = (LiveData) routeIterator.next();
              zzd.removeSource(routeModelSetLiveData);
            }
            Iterator stopIterator = zzl.zzl().iterator();
            while (stopIterator.hasNext()) {
              LiveData stopModelSetLiveData = (LiveData) stopIterator.next();
              zze.removeSource(stopModelSetLiveData);
            }
            zzg.removeSource(zzl.zzn());
            zzh.removeSource(zzl.zzo());
          }
          if (newSession != null) {
            Iterator vehicleIterator = newSession.zzm().iterator();
            while (vehicleIterator.hasNext()) {
              MutableLiveData vehicleModelLiveData = (MutableLiveData) vehicleIterator.next();
              zzf.addSource(vehicleModelLiveData, zzf::setValue);
            }
            Iterator routeIterator = newSession.zzk().iterator();
            while (routeIterator.hasNext()) {
              MutableLiveData routeModelSetLiveData = (MutableLiveData) routeIterator.next();
              zzd.addSource(routeModelSetLiveData, zzd::setValue);
            }
            Iterator stopIterator = newSession.zzl().iterator();
            while (stopIterator.hasNext()) {
              MutableLiveData stopModelSetLiveData = (MutableLiveData) stopIterator.next();
              zze.addSource(stopModelSetLiveData, zze::setValue);
            }
            zzg.addSource(newSession.zzn(), zzg::setValue);
            zzh.addSource(newSession.zzo(), zzh::setValue);

            // Restore any externally-set MarkerOptions and PolylineOptions values.
            for (Map.Entry<zzgd, MarkerOptions> entry : zzi.entrySet()) {
              newSession.zzp(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<zzga, PolylineOptions> entry : zzj.entrySet()) {
              newSession.zzq(entry.getKey(), entry.getValue());
            }
            // Traffic styles are replayed too, after markers and polylines.
            for (Map.Entry<zzga, TrafficStyle> entry : zzk.entrySet()) {
              newSession.zzr(entry.getKey(), entry.getValue());
            }
            // Called last, after sources are attached and every stored setting has been passed to
            // the new session.
            newSession.zzs();
          }
          zzl = newSession;
        });
  }

  @Override
  public zzcg zza() {
    return zzd;
  }

  @Override
  public zzcg zzb() {
    return zzf;
  }

  @Override
  public zzcg zzc() {
    return zze;
  }

  @Override
  public zzcg zzd() {
    return zzg;
  }

  @Override
  public LiveData zze() {
    return zzb;
  }

  @Override
  public LiveData zzf() {
    return zzh;
  }

  @Override
  public MarkerOptions zzg(zzgd type) {
    // Returns null when no setting is stored for the type.
    return zzi.get(type);
  }

  @Override
  public PolylineOptions zzh(zzga type) {
    return zzj.get(type);
  }

  @Override
  public TrafficStyle zzi(zzga type) {
    return zzk.get(type);
  }

  @Override
  public LiveData zzj() {
    return zzc;
  }

  @Override
  public boolean zzk() {
    return zzm;
  }

  @Override
  public void zzl(zzgd type, MarkerOptions options) {
    // A null value removes the stored setting, but null is still passed on to the current session.
    if (options != null) {
      zzi.put(type, options);
    } else {
      zzi.remove(type);
    }
    if (zzl != null) {
      zzl.zzp(type, options);
    }
  }

  @Override
  public void zzm(zzga type, PolylineOptions options) {
    if (options != null) {
      zzj.put(type, options);
    } else {
      zzj.remove(type);
    }
    if (zzl != null) {
      zzl.zzq(type, options);
    }
  }

  @Override
  public void zzn(zzga type, TrafficStyle style) {
    if (style != null) {
      zzk.put(type, style);
    } else {
      zzk.remove(type);
    }
    if (zzl != null) {
      zzl.zzr(type, style);
    }
  }

  @Override
  public void zzo(Session newSession) {
    // LiveData.setValue must run on the main thread, and the session observer above runs before
    // this call returns.
    this.zzc.setValue(newSession);
  }

  @Override
  public void zzp(boolean ready) {
    this.zzm = ready;
  }
}
