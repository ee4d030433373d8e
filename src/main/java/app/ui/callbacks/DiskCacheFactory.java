/*
 * A zero-argument factory. Kinds 0 and 1 just return Unit. Any other kind builds a disk cache
 * object for a directory named coil3_disk_cache, sized as a fraction of the total storage of the
 * volume that holds it.
 */
package app.ui.callbacks;

import android.os.StatFs;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class DiskCacheFactory implements Function0 {
    public final int kind;

    public DiskCacheFactory(int kind) {
        this.kind = kind;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                b3.a_2.a_3 builder = new b3.a_2.a_3();
                rk.B_2 directory = rk.n_2.b.f("coil3_disk_cache");
                // A fraction of zero or less skips the storage query and leaves the size at 0.
                double maxSizePercent = builder.b;
                long maxSizeBytes = 0;
                if (maxSizePercent > 0.0d) {
                    try {
                        File dir = directory.g();
                        dir.mkdir();
                        String absolutePath = dir.getAbsolutePath();
                        StatFs stats = new StatFs(absolutePath);
                        // Uses total bytes, not free bytes. For example, 1,000,000 blocks of 4096
                        // bytes give 4,096,000,000, and a fraction of 0.02 gives 81,920,000 before
                        // it is clamped between builder.c and builder.d.
                        long maxSize = stats.getBlockCountLong() * stats.getBlockSizeLong();
                        long size = (long) (maxSizePercent * maxSize);
                        maxSizeBytes = RangesKt.coerceIn(size, builder.c, builder.d);
                    } catch (Exception e) {
                        maxSizeBytes = builder.c;
                    }
                }
                return new b3.e_2(maxSizeBytes, builder.e, builder.a, directory);
        }
    }
}
