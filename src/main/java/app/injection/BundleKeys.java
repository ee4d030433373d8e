package app.injection;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class BundleKeys {
    // Sets the bundle's class loader before looking up the key.
    public static boolean hasBundleKey(
            Bundle bundle,
            String name,
            Class<?> classLoaderSource,
            String key
    ) {
        Intrinsics.checkNotNullParameter(bundle, name);
        bundle.setClassLoader(classLoaderSource.getClassLoader());
        return bundle.containsKey(key);
    }

}
