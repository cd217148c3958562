/*
 * Gives Glide a DataRewinder for ByteBuffer data. The nested factory builds one rewinder per
 * buffer, and each rewind moves that same buffer back to position zero so it can be read again
 * from the start.
 */
package app.data.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder
    implements DataRewinder<ByteBuffer>
{
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer1)
    {
        buffer = buffer1;
    }

    @Override
    public void cleanup()
    {
    }

    @Override
    public ByteBuffer rewindAndGet()
    {
        ((Buffer) buffer).position(0);
        // Only the position changes; the limit stays, so a reread covers the same bytes.
        return buffer;
    }


    public static class Factory
        implements DataRewinder.Factory<ByteBuffer>
    {

        @Override
        public Class<ByteBuffer> getDataClass()
        {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer bytebuffer)
        {
            return new ByteBufferRewinder(bytebuffer);
        }
    }

}
