/*
 * Reads a compressed byte source and hands out the inflated bytes through JZlib's ZStream. Each
 * read aims the stream's output at the caller's array and refills a 512-byte input buffer from the
 * source whenever it has run empty. It then runs zlib until at least one byte comes out, the data
 * ends or an error is raised. The deflating flag would select deflate, but the constructors shown
 * set up only inflation.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.jcraft.jzlib.JZlib;
import com.jcraft.jzlib.ZStream;
import com.jcraft.jzlib.ZStreamException;

public final class ZInputStream extends FilterInputStream {
	public ZStream zstream = new ZStream();
	public int bufferSize = 512;
	public int flushMode = JZlib.Z_NO_FLUSH;
	public byte[] inputBuffer = new byte[bufferSize];
	public byte[] singleByte = new byte[1];
	public boolean deflating;
	public InputStream source = null;
	private boolean endOfInput = false;
	
	public ZInputStream(InputStream source) {
		// nowrap is false, so the input must carry the zlib header and checksum.
		this(source, false);
	}
	
	private ZInputStream(InputStream source, boolean nowrap) {
		super(source);
		this.source = source;
		this.zstream.inflateInit(nowrap);
		this.deflating = false;
		this.zstream.next_in = inputBuffer;
		this.zstream.next_in_index = 0;
		// An avail_in of 0 makes the first read fill the buffer from the source.
		this.zstream.avail_in = 0;
	}
	
	public final int read() throws IOException {
		if (read(singleByte, 0, 1) == -1) {
			return -1;
		}
		
		// Masks the byte to 0 to 255 so that 0xFF is not mistaken for -1, the end marker.
		return singleByte[0] & 0xff;
	}
	
	
	public final int read(byte[] b, int off, int len) throws IOException {
		if (len == 0) return 0;
		
		this.zstream.next_out = b;
		this.zstream.next_out_index = off;
		this.zstream.avail_out = len;
		
		int err;
		while (true) {
			if ((this.zstream.avail_in == 0) && (!endOfInput)) {
				this.zstream.next_in_index = 0;
				
				// Reads at most bufferSize (512); with no bytes reported the read blocks until some
				// come. End of input is seen only when that read returns -1.
				int actualReadLen = this.source.available();
				
				if (actualReadLen == 0) {
					actualReadLen = this.bufferSize;
				}
				
				this.zstream.avail_in = this.source.read(this.inputBuffer, 0, actualReadLen < this.bufferSize ? actualReadLen : this.bufferSize);
				
				// A -1 from the source marks its end. avail_in is set back to 0 so zlib never gets
				// a negative count.
				if (this.zstream.avail_in == -1) {
					this.zstream.avail_in = 0;
					endOfInput = true;
				}
			}
			
			err = this.deflating ? this.zstream.deflate(this.flushMode) : this.zstream.inflate(this.flushMode);
			
			// Once the source has ended, a buffer error means zlib can make no more progress, so
			// the end is reported.
			if (endOfInput && (err == JZlib.Z_BUF_ERROR)) return -1;
			
			if (err != JZlib.Z_OK && err != JZlib.Z_STREAM_END) {
				throw new ZStreamException((this.deflating ? "de" : "in") + "flating: " + this.zstream.msg);
			}
			
			// If nothing was written and the data is finished or the source is empty, the end of
			// data is returned as -1.
			if ((endOfInput || (err == JZlib.Z_STREAM_END)) && (this.zstream.avail_out == len)) {
				return -1;
			}
			
			// With no output yet and zlib still fine, the loop feeds in more input; otherwise it
			// returns what was produced.
			if (this.zstream.avail_out == len && (err == JZlib.Z_OK)) continue;
			else break;
		}
		// The count produced: with len 100 and 40 bytes of room left, this is 60.
		return len - this.zstream.avail_out;
	}
	
	
	/**
	 * Skips by reading into a scratch array of at most 512 bytes and returns what read returns, so
	 * a larger skip takes several calls.
	 */
	public final long skip(long n) throws IOException {
		int len = 512;
		
		if (n < len)
			len = (int) n;
		
		byte[] tmp = new byte[len];
		
		return this.read(tmp);
	}
	
	
	public final int available() throws IOException {
		return this.bufferSize;
	}
	
	
	public final long getTotalIn() {
		return this.zstream.total_in;
	}
	
	
	public final long getTotalOut() {
		return this.zstream.total_out;
	}
	
	
	/**
	 * Frees the zlib state and closes the source, which leaves this stream unusable.
	 */
	public final void close() throws IOException {
		this.zstream.free();
		this.source.close();
		this.source = null;
	}
}
