/*
 * Wraps a byte array as a Glide Resource whose size is the array length.
 */
package app.data.buffer;

import com.bumptech.glide.load.engine.Resource;
import com.google.common.base.Preconditions;

public class ByteArrayFetcher
    implements Resource<byte[]>
{
    private final byte data[];

    public ByteArrayFetcher(byte abyte0[])
    {
        // A null array is rejected here, so get and getSize never see null.
        data = Preconditions.checkNotNull(abyte0);
    }

    @Override
    public void recycle()
    {
    }

    @Override
    public byte[] get()
    {
        return data;
    }

    @Override
    public int getSize()
    {
        return data.length;
    }

    @Override
    public Class<byte[]> getResourceClass()
    {
        return byte[].class;
    }
}
