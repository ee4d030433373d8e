/*
 * Static helpers with no shared state. They cover annotation lookup and wrapping, MIME type
 * detection from a URL-like path, signature creation, reflective serializer lookup, a 16-bit
 * reduction step, and an identity string for any object.
 */
package motion;

import text.TextUtils;

import reflect.AnnotationWrapper;
import reflect.ClassIdUtils;

import android.webkit.MimeTypeMap;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.security.spec.PSSParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.JvmClassMappingKt;

import mime.MimeTypeTable;

import names.FqName;

import kotlin.jvm.internal.Intrinsics;

import security.CryptoException;

import kotlinx.serialization.KSerializer;

public final class MiscUtils {

    /**
     * Scans the array in order and wraps the first annotation whose class id maps to fqName.
     * Returns null when nothing matches, including for an empty array.
     */
    public static final AnnotationWrapper findAnnotation(Annotation[] annotationArr, FqName fqName) {
        AnnotationWrapper wrapAnnotations;
        Annotation annotation;
        Intrinsics.checkNotNullParameter(annotationArr, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        int length = annotationArr.length;
        int i = 0;
        while (true) {
            wrapAnnotations = null;
            if (i < length) {
                annotation = annotationArr[i];
                if (Intrinsics.areEqual(ClassIdUtils.getClassId(JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(annotation))).asFqName(), fqName)) {
                    break;
                }
                i++;
            } else {
                annotation = null;
                break;
            }
        }
        if (annotation != null) {
            wrapAnnotations = new AnnotationWrapper(annotation);
        }
        return wrapAnnotations;
    }

    /**
     * Produces one wrapper per annotation, in array order; an empty array gives an empty list.
     */
    public static final ArrayList wrapAnnotations(Annotation[] annotationArr) {
        Intrinsics.checkNotNullParameter(annotationArr, "<this>");
        ArrayList<AnnotationWrapper> arrayList = new ArrayList<>(annotationArr.length);
        for (Annotation annotation : annotationArr) {
            arrayList.add(new AnnotationWrapper(annotation));
        }
        return arrayList;
    }

    /**
     * Returns null for blank input or for input with no usable extension. Otherwise it looks in
     * MimeTypeTable first and asks the platform MimeTypeMap only when the table has no entry.
     */
    public static String getMimeType(String str) {
        if (TextUtils.isBlank(str)) {
            return null;
        }
        // The fragment is cut first, then the query. For example, dir/photo.JPG?size=2#top becomes
        // dir/photo.JPG?size=2 and then dir/photo.JPG, and the last path segment, photo.JPG,
        // yields the extension JPG.
        String withoutQuery = TextUtils.substringBefore(TextUtils.substringBefore(str, '#'), '?');
        String extension = TextUtils.substringAfterLast('.', TextUtils.substringAfterLast('/', withoutQuery, withoutQuery), "");
        if (TextUtils.isBlank(extension)) {
            return null;
        }
        // Lowercasing with Locale.ROOT makes JPG map to jpg whatever the device locale is, and
        // both lookups use this form.
        String lowerCase = extension.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String mimeType = MimeTypeTable.EXTENSIONS.get(lowerCase);
        return mimeType == null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerCase) : mimeType;
    }

    /**
     * Uses the given provider when it is non-null, else the default lookup. An unknown algorithm
     * returns null instead of throwing, so callers must check for null. A rejected PSS parameter
     * spec becomes a CryptoException.
     */
    public static Signature getSignatureInstance(String str, Provider provider, PSSParameterSpec pSSParameterSpec) throws CryptoException {
        Signature signature;
        try {
            if (provider != null) {
                signature = Signature.getInstance(str, provider);
            } else {
                signature = Signature.getInstance(str);
            }
            if (pSSParameterSpec != null) {
                try {
                    signature.setParameter(pSSParameterSpec);
                } catch (InvalidAlgorithmParameterException e) {
                    throw new CryptoException("Invalid RSASSA-PSS salt length parameter: " + e.getMessage(), (Throwable) e);
                }
            }
            return signature;
        } catch (NoSuchAlgorithmException unused) {
            return null;
        }
    }

    /**
     * Reflectively calls the object's own declared serializer method, declaring one KSerializer
     * parameter per serializer passed. A missing method, or a result that is not a KSerializer,
     * returns null.
     */
    public static final KSerializer findSerializer(Object obj, KSerializer... serializers) {
        try {
            KSerializer serializer = null;
            try {
                Class[] cls;
                Class<?> objClass = obj.getClass();
                int length = serializers.length;
                int i = 0;
                if (length == 0) {
                    cls = new Class[0];
                } else {
                    cls = new Class[serializers.length];
                    int length2 = serializers.length;
                    while (i < length2) {
                        cls[i] = KSerializer.class;
                        i++;
                    }
                }
                Object invoke = objClass.getDeclaredMethod("serializer", Arrays.copyOf(cls, cls.length)).invoke(obj, Arrays.copyOf(serializers, serializers.length));
                if (invoke instanceof KSerializer) {
                    serializer = (KSerializer) invoke;
                }
                return serializer;
            } catch (NoSuchMethodException unused) {
                return null;
            } catch (InvocationTargetException e) {
                // Rewraps the target exception with the cause's message, falling back to the
                // wrapper's own message. Every throwable, this one included, leaves through
                // sneakyThrow unchecked.
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                String message = cause.getMessage();
                if (message == null) {
                    message = e.getMessage();
                }
                throw new InvocationTargetException(cause, message);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Montgomery-style reduction modulo 3329
    public static short mixBits(int value) {
        // The product is cut to a short before the multiply by 3329, so only its low 16 bits
        // count. The arithmetic shift then keeps the high half of the difference.
        return (short) ((value - (((short) (62209 * value)) * 3329)) >> 16);
    }

    public static final String identityString(Object obj) {
        // Anonymous classes have an empty simple name, so their full binary name is used instead.
        String name = obj.getClass().isAnonymousClass() ? obj.getClass().getName() : obj.getClass().getSimpleName();
        int identityHashCode = System.identityHashCode(obj);
        StringBuilder builder = new StringBuilder(name);
        builder.append('@');
        // Prints the hash in lowercase hex, padded to at least seven digits. For example, an
        // identity hash of 0xabc in a class Foo gives Foo@0000abc.
        builder.append(String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(identityHashCode)}, 1)));
        return builder.toString();
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
