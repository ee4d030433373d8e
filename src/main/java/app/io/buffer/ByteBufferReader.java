/*
 * MessageBase subclass holding a mutable byte array and size; its flag goes to the base.
 */
package app.io.buffer;

import messages.MessageBase;

public final class ByteBufferReader extends MessageBase
{
    public byte[] data;
    public int size;

    public ByteBufferReader(boolean isClosed)
    {
        super(isClosed);
    }
}
