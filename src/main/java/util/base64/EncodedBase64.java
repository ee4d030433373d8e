/*
 * Encodes bytes to Base64 text without padding, three bytes to four symbols from
 * Base64Bits.encodeSextet, and wraps the result; null or empty input gives an empty string.
 */
package util.base64;

import util.base64.internal.Base64Bits;

public final class EncodedBase64 extends Base64Value {

    public EncodedBase64(final String s) {
        super(s);
    }

    public static EncodedBase64 encodeBase64(final byte[] bytes) {
        final int n = 0;
        int length;
        if (bytes != null) {
            length = bytes.length;
        }
        else {
            length = 0;
        }
        String str;
        if (length == 0) {
            str = "";
        }
        else {
            final int n2 = length / 3;
            final int n3 = n2 * 3;
            int n4;
            if (length == 0) {
                n4 = 0;
            }
            else {
                // Length is four symbols per full triple plus one more than the leftover count: 5
                // bytes give 1*4 + 3 = 7 symbols.
                n4 = n2 << 2;
                final int n5 = length % 3;
                int n6 = n4;
                if (n5 != 0) {
                    n6 = n4 + (n5 + 1);
                }
                n4 = n6;
            }
            final byte[] array = new byte[n4];
            int i = 0;
            int n7 = 0;
            while (i < n3) {
                final int n8 = (bytes[i] & 0xFF) << 16;
                final int n9 = i + 2;
                // Packs three bytes into 24 bits, then emits four 6-bit slices from the top down.
                final int n10 = (bytes[i + 1] & 0xFF) << 8 | n8 | (bytes[n9] & 0xFF);
                array[n7] = Base64Bits.encodeSextet(n10 >>> 18 & 0x3F);
                array[n7 + 1] = Base64Bits.encodeSextet(n10 >>> 12 & 0x3F);
                array[n7 + 2] = Base64Bits.encodeSextet(n10 >>> 6 & 0x3F);
                array[n7 + 3] = Base64Bits.encodeSextet(n10 & 0x3F);
                i += 3;
                n7 += 4;
            }
            final int n11 = length - n3;
            if (n11 > 0) {
                // The first leftover byte sits at bits 17..10 and a second at bits 9..2, so the
                // tail splits into 6-bit slices with zero fill at the bottom.
                final int n12 = (bytes[n3] & 0xFF) << 10;
                int n13 = n;
                if (n11 == 2) {
                    n13 = (bytes[length - 1] & 0xFF) << 2;
                }
                final int n14 = n12 | n13;
                if (n11 == 2) {
                    array[n4 - 3] = Base64Bits.encodeSextet(n14 >> 12);
                    array[n4 - 2] = Base64Bits.encodeSextet(n14 >>> 6 & 0x3F);
                    array[n4 - 1] = Base64Bits.encodeSextet(n14 & 0x3F);
                }
                else {
                    // With one leftover byte only two symbols are written: its top six bits, then
                    // its low two bits followed by four zeros.
                    array[n4 - 2] = Base64Bits.encodeSextet(n14 >> 12);
                    array[n4 - 1] = Base64Bits.encodeSextet(n14 >>> 6 & 0x3F);
                }
            }
            str = new String(array, Base64Constants.CHARSET);
        }
        return new EncodedBase64(str);
    }

    public static EncodedBase64 wrap(final String s) {
        // Null in gives null out rather than an exception.
        if (s == null) {
            return null;
        }
        return new EncodedBase64(s);
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof EncodedBase64 && this.value.equals(((Base64Value)o).value);
    }
}
