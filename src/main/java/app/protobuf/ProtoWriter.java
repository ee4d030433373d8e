/*
 * Low-level writer whose single param field plays two roles: a ByteArrayOutputStream for every
 * write method, or a Class for a(), which builds an instance of that class and reports failure
 * with a RuntimeException. Fields are written as an optional tag byte followed by a length, in
 * writeVarint32's count-prefixed big-endian form or writeTagAndLength's marker-plus-base-128 form.
 * Messages write themselves by receiving this writer through h. varintLength and varint7Length
 * give the byte counts that writeVarint32 and writeTagAndLength emit.
 */
package app.protobuf;

import Re.p_2;

import tk.e_2;
import tk.l0_2;
import tk.x_2;
import tk.z0_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ProtoWriter implements p_2 {

    /**
     * Write methods cast this to ByteArrayOutputStream, so after the no-argument or int
     * constructor it stays null and the first raw write throws NullPointerException.
     */
    public Object param;

    public ProtoWriter(Object o) {
        this.param = o;
    }

    public ProtoWriter() {
    }

    public ProtoWriter(int ignored) {
    }

    /**
     * Counts one byte below 128, otherwise a count byte plus one byte per 8 bits, matching
     * writeVarint32: 200 gives 2 and 300 gives 3. Negative inputs take the one-byte branch.
     */
    public static int varintLength(final int number) {
        int i = 2;
        if (number < (1 << 7)) {
            return 1;
        }
        int number1 = number >>> 8;
        while (true) {
            if (number1 != 0) {
                i++;
            } else {
                return i;
            }
            number1 >>>= 8;
        }
    }

    public static int tagLength(final int _fieldNumber, final boolean _isNestedTypes) {
        // Worked case: field 5 with nesting gives 1 + 1 + 5 = 7.
        return varintLength(_fieldNumber) + (_isNestedTypes ? 1 : 0) + _fieldNumber;
    }

    /**
     * Values below 31 give 1, values 31 to 127 give 2 and values 128 to 16383 give 3, matching the
     * marker byte plus base-128 bytes that writeTagAndLength writes.
     */
    public static int varint7Length(final int _length) {
        int i = 2;
        if (_length < 31) {
            return 1;
        }
        int number1 = _length >>> 7;
        while (true) {
            if (number1 != 0) {
                i++;
            } else {
                return i;
            }
            number1 >>>= 7;
        }
    }

    @Override
    public Object a() {
        // param must hold a Class here; a stream throws ClassCastException, and because the cast
        // is outside the try it is not wrapped.
        Class type = ((Class) param);
        try {
            return Re.v_2.a.a(type);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator" + " or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    /**
     * Each call wraps the same stream in a new l0_2, so writers made from one ProtoWriter share
     * its output stream.
     */
    public l0_2 newCodedWriter() {
        return new l0_2((ByteArrayOutputStream) param);
    }

    public z0_2 newStreamWriter() {
        return new z0_2((ByteArrayOutputStream) param);
    }

    public void writeRawByte(final int _data) throws IOException {
        ((ByteArrayOutputStream) param).write(_data);
    }

    public void writeRawBytes(byte[] _data, int offset, final int length) throws IOException {
        ((ByteArrayOutputStream) param).write(_data, offset, length);
    }

    public void writeVarint32(int value) throws IOException {
        // A value of 300 writes 0x82 0x01 0x2C: the count 2 with the high bit set, then the
        // value's two bytes. The five-byte buffer holds four value bytes plus the count.
        if (value < 128) {
            writeRawByte(value);
        } else {
            // Long form: a count byte with the high bit set, then the value's big-endian bytes.
            byte[] buf = new byte[5];
            int offset = buf.length;

            buf[--offset] = (byte) value;
            value >>>= 8;
            while (value != 0) {
                buf[--offset] = (byte) value;
                value >>>= 8;
            }
            buf[--offset] = (byte) (0x80 | (buf.length - offset - 1));
            writeRawBytes(buf, offset, buf.length - offset);
        }
    }

    public void writeMessages(e_2[] value) throws IOException {
        // Elements are written in array order, each through its b() object with this writer; a
        // null element throws NullPointerException.
        for (e_2 message : value) {
            message.b().h(this, true);
        }
    }

    public void writeBytesField(final int fieldNumber, final boolean presence, final byte[] value) throws IOException {
        writeTagIfPresent(fieldNumber, presence);
        // The tag is written before value.length is read, so a null array throws after the tag
        // byte is already in the stream.
        writeVarint32(value.length);
        writeRawBytes(value, 0, value.length);
    }

    public void writeGroupField(final boolean presence, final int fieldNumber, e_2[] value) throws IOException {
        writeTagIfPresent(fieldNumber, presence);
        // The group is framed by a 0x80 byte before the messages and two zero bytes after them, so
        // no length has to be computed in advance.
        writeRawByte(0x80);
        writeMessages(value);
        writeRawByte(0x00);
        writeRawByte(0x00);
    }

    public void writeTagAndLength(final int fieldNumber, final int length) throws IOException {
        // fieldNumber is ORed into the same byte as a short length or the 0x1f marker, so it stays
        // separable only when its low five bits are clear. Length 200 writes the marker, then
        // 0x81, then 0x48; the six-byte buffer holds the marker plus up to five base-128 bytes for
        // any positive int.
        if (length < 31) {
            writeRawByte(length | fieldNumber);
        } else {
            // Large numbers follow a 0x1f marker in base 128, high bit set on all but the last byte.
            byte[] buf = new byte[6];
            int offset = buf.length;

            buf[--offset] = (byte) (length & 0x7f);
            int value = length;
            while (value > 127) {
                value >>= 7;
                buf[--offset] = (byte) ((value & 0x7f) | 0x80);
            }
            buf[--offset] = (byte) (0x1f | fieldNumber);
            writeRawBytes(buf, offset, buf.length - offset);
        }
    }

    public void writeTagIfPresent(final int tag, final boolean presence) throws IOException {
        // When presence is false nothing is written, so the field starts directly with its length
        // or content.
        if (presence) {
            writeRawByte(tag);
        }
    }

    public void writeMessage(x_2 value) throws IOException {
        value.h(this, true);
    }

    public void writeMessageList(x_2[] value) throws IOException {
        for (x_2 message : value) {
            message.h(this, true);
        }
    }

}
