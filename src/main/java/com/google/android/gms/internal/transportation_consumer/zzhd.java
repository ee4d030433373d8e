/*
 * Builds one transport at construction that turns events into bytes with a proto encoding, then
 * sends each logged event through it with a fixed code attached.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import s4.u_2;
import s4.w_2;
import s4.x_2;

/** {@link zzhc} that logs events to Cabrio. */
public final class zzhd implements zzhc {

  private static final Integer zza = 79508299;
  private final p4.h_2 zzb;

  public zzhd(Context context, String transportFactoryId) {
    // The registry is initialized with the context before x_2.a() fetches it.
    x_2.b(context);
    x_2 transportRegistry = x_2.a();

    Set<p4.c_2> supportedEncodings = Collections.singleton(new p4.c_2("proto"));
    s4.k.a_2 builder = u_2.a();
    builder.a = "cct";
    s4.k transportConfig = builder.a();
    p4.c_2 protoEncoding = new p4.c_2("proto");
    // Each event is converted to bytes by zzanz::zzs before it is sent.
    p4.g_2 transformer = (p4.g_2<zzanz, byte[]>) zzanz::zzs;
    if (!supportedEncodings.contains(protoEncoding)) {
      throw new IllegalArgumentException(
          String.format(
              "%s is not supported byt this factory. Supported encodings are: %s.",
              protoEncoding, supportedEncodings));
    } else {
      zzb = new w_2<>(transportConfig, "CABRIO_CONSUMER", protoEncoding, transformer, transportRegistry);
    }
  }

  @Override
  public void zza(zzavh event) {
    // Wraps the event together with the constant zza and hands it to the transport; no result is
    // checked here.
    zzb.a(new p4.a_2<>(event, new p4.b_2(zza)));
  }
}
