/*
 * Holds a non-null Base64 string and decodes it leniently to bytes, accepting both the standard
 * and URL-safe symbols and skipping any other character, including padding. Equality, hashing and
 * toString all use the string as given, and toBigInteger reads the decoded bytes as an unsigned
 * big-endian number.
 */
package util.base64;

import java.util.Objects;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Arrays;

import util.base64.internal.Base64Bits;

public class Base64Value implements Serializable {
    private static final long serialVersionUID = 1L;
    public final String value;

    public Base64Value(final String s) {
        Objects.requireNonNull(s);
        this.value = s;
    }

    public final byte[] decodeBase64() {
        final String value = this.value;
        if (value == null || value.isEmpty()) {
            return new byte[0];
        }
        final byte[] bytes = value.getBytes(Base64Constants.CHARSET);
        // Upper bound on output size at six bits per character, so 10 characters give at most
        // 10*6>>3 = 7 bytes.
        final long n = bytes.length * 6L >> 3;
        final int n2 = (int)n;
        if (n2 == n) {
            final byte[] array = new byte[n2];
            int n3 = 0;
            int n4 = 0;
            while (n3 < bytes.length) {
                int n7 = 0;
                int n6 = 0;
                // collect up to four valid characters (standard or URL-safe alphabet) into 24 bits
                while (n7 < 4 && n3 < bytes.length) {
                    final byte b = bytes[n3];
                    n3++;
                    final int n10 = Base64Bits.isGreaterThan(b, 64) & Base64Bits.isLessThan(b, 91);
                    final int n11 = Base64Bits.isGreaterThan(b, 96) & Base64Bits.isLessThan(b, 123);
                    final int n12 = Base64Bits.isGreaterThan(b, 47) & Base64Bits.isLessThan(b, 58);
                    final int n13 = Base64Bits.isEqual(b, 45);
                    final int n14 = Base64Bits.isEqual(b, 43) | n13;
                    final int n15 = Base64Bits.isEqual(b, 95);
                    final int n16 = Base64Bits.isEqual(b, 47) | n15;
                    // Maps the character to its 6-bit value or -1: 'A' to 'Z' give 0 to 25, 'a'
                    // (97) gives 97-71 = 26, '0' (48) gives 48+4 = 52, '+' and '-' give 62, '/'
                    // and '_' give 63.
                    final int n17 = Base64Bits.selectIf(n10, b - 65, 0) | Base64Bits.selectIf(n11, b - 71, 0) | Base64Bits.selectIf(n12, b + 4, 0) | Base64Bits.selectIf(n14, 62, 0) | Base64Bits.selectIf(n16, 63, 0) | Base64Bits.selectIf(n10 | n11 | n12 | n14 | n16, 0, -1);
                    if (n17 >= 0) {
                        // Value k of the group lands at bit 18-6k, so four values fill bits 23..0
                        // of a 24-bit group.
                        n6 |= n17 << 18 - n7 * 6;
                        n7++;
                    }
                }
                int n19 = n4;
                // A group of 2, 3 or 4 values yields 1, 2 or 3 bytes; a lone trailing value yields
                // none.
                if (n7 >= 2) {
                    final int n20 = n4 + 1;
                    array[n4] = (byte)(n6 >> 16);
                    if (n7 < 3) {
                        n19 = n20;
                    }
                    else {
                        final int n21 = n20 + 1;
                        array[n20] = (byte)(n6 >> 8);
                        if (n7 < 4) {
                            n19 = n21;
                        }
                        else {
                            n19 = n21 + 1;
                            array[n21] = (byte)n6;
                        }
                    }
                }
                n4 = n19;
            }
            // Trims the buffer to the bytes written; skipped characters leave it shorter than the
            // bound.
            return Arrays.copyOf(array, n4);
        }
        throw new IllegalArgumentException(n + " cannot be cast to int without changing its value.");
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof Base64Value && this.value.equals(((Base64Value)o).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    public final BigInteger toBigInteger() {
        // Signum 1 makes the bytes an unsigned magnitude, so a leading byte with its top bit set
        // stays positive.
        return new BigInteger(1, this.decodeBase64());
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
