/*
 * In-memory OutputStream that keeps written bytes in a list of chunks instead of copying them into
 * one ever larger array. count is the total written and bytesInPreviousBuffers is the combined
 * length of the chunks before currentBuffer, so count minus it is the write position inside
 * currentBuffer. When a chunk fills, allocateBuffer appends a new one. toByteArray joins the
 * chunks into one array of exactly count bytes. Writes and reads are synchronized on the instance.
 */
package app.io.buffer;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChunkedByteArrayOutputStream extends OutputStream {

	private static final byte[] EMPTY_BUFFER = new byte[0];
	
	private boolean autoExpand = true;
	private int currentIndex;
	private byte[] currentBuffer;
	private final List buffers = new ArrayList<>();
	private int count;
	private int bytesInPreviousBuffers;
	
	
	public ChunkedByteArrayOutputStream() {
		this(1024);
	}
	/**
	 * 
	 * @param initialSize the initial size. Must be zero or greater.
	 * 
	 * @throws IllegalArgumentException if initialSize is negative.
	 */
	public ChunkedByteArrayOutputStream(int initialSize) {
		if (initialSize < 0) {
	        throw new IllegalArgumentException("Negative initial size: "
	                + initialSize);
	    }
		
        // With initialSize 0 the first chunk is empty, so the first single-byte write allocates a
        // chunk of max(0, 1) = 1 byte.
        synchronized (this) {
        	allocateBuffer(initialSize);
		}
	}

	@Override
	public void write(byte[] b, int off, int len) {
		// The (off + len) < 0 test catches int overflow of the sum.
		if ((off < 0) || (off > b.length) || (len < 0) ||
                ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return;
        }
        
        synchronized (this) {
        	final int newCounter = count + len;
            int remaining = len;
            int srcPosition = off;
            int dstPosition = count - bytesInPreviousBuffers;
            
            while (remaining > 0) {
            	
                final int capacity = currentBuffer.length - dstPosition;
                final int copyLength = Math.min(remaining, capacity);
                
                // srcPosition + (len - remaining) is the next source byte not yet copied, and
                // copyLength is limited to the space left in the current chunk.
                System.arraycopy(b, srcPosition + (len - remaining), currentBuffer, dstPosition, copyLength);
                
                remaining -= copyLength;
                
                if (remaining > 0) {
                    // The final total is passed as the size hint. For example, at count 0 with a
                    // 1024-byte first chunk, writing 3000 bytes copies 1024 bytes, then allocates
                    // max(2048, 3000 - 0) = 3000 bytes and copies the remaining 1976 there.
                    allocateBuffer(newCounter);
                    //get the newly created next buffer's position
                    dstPosition = 0;
                }
            }
            
            count = newCounter;
        }
	}

	private void allocateBuffer(int size) {
		if (currentIndex < (buffers.size() - 1)) {
            // recycling old buffer
			bytesInPreviousBuffers += currentBuffer.length;
            currentBuffer = (byte[]) buffers.get(++currentIndex);
        } else {
            // allocating new buffer
        	final int currentBufferLength;
            
            if (currentBuffer == null) {
                currentBufferLength = size;
                bytesInPreviousBuffers = 0;
                
            } else {
            	
                // A new chunk is at least double the previous one, or larger when the size hint
                // minus the bytes before the current chunk asks for more.
                currentBufferLength = Math.max(currentBuffer.length << 1, size - bytesInPreviousBuffers);
		                   
                bytesInPreviousBuffers += currentBuffer.length;
            }
            
            currentIndex++;
            currentBuffer = new byte[currentBufferLength];
            buffers.add(currentBuffer);
        }
	}
	
	@Override
	public synchronized void write(int b) {
		int inBufferPos = count - bytesInPreviousBuffers;
		/*
		 * if the current buffer is full expand
		 */ 
		if (inBufferPos == currentBuffer.length) {
			
			int newSize = count + 1;
			allocateBuffer(newSize);
			
			// newly allocated is empty
			inBufferPos = 0;
		}
	        
		currentBuffer[inBufferPos] = (byte) b;
		count++;
	}

	public synchronized byte[] toByteArray() {
		// An empty stream returns the shared zero-length array instead of allocating a new one.
		if(count == 0) {
			return EMPTY_BUFFER;
		}
		final byte[] newBuf = new byte[count];
        
		int bytesFinished = 0;
		int currentCount = count;
        
        final Iterator iiter = buffers.iterator();
        
        while (iiter.hasNext()) {
        	byte[] current = (byte[]) iiter.next();
        	
        	// The last chunk is usually only partly filled, so only the bytes still owed to count
        	// are copied from it.
        	final int length = Math.min(current.length, currentCount);
                	
        	System.arraycopy(current, 0, newBuf, bytesFinished, length);
            
        	bytesFinished += length;
        	currentCount -= length;
            
        	if (currentCount == 0) break;
        }
        
        return newBuf;
	}

	@Override
	public void close() {
		//nothing changes can still be used.
	}

	@Override
	public String toString() {
		// Bytes are decoded with the platform default charset, so the text depends on that
		// setting.
		return new String(toByteArray(), Charset.defaultCharset());
	}
}
