/*
 * MessageBase subclass with a mutable byte array and size; the constructor flag goes to the base
 * class.
 */
package app.io.buffer;

import messages.MessageBase;

public final class ByteBufferMessage extends MessageBase
{
    public byte[] data;
    public int size;

    public ByteBufferMessage(boolean messageComplete)
    {
        super(messageComplete);
    }
}
