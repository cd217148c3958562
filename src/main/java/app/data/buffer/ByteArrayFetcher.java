package app.data.buffer;

import app.resource.DataFetcher;
import app.util.Preconditions;

public class ByteArrayFetcher
    implements DataFetcher<byte[]>
{
    private final byte data[];

    /**
     * A null array is rejected here, so get and getSize can use it without checks.
     */
    public ByteArrayFetcher(byte abyte0[])
    {
        data = Preconditions.checkNotNull(abyte0);
    }

    @Override
    public void cleanup()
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
    public Class<byte[]> getDataClass()
    {
        return byte[].class;
    }
}
