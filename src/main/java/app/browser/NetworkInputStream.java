/*
 * Reads bytes from a Core-managed connection identified by handle. read(byte[],int,int) stores the
 * target buffer, offset and length in fields and asks Core.beginRead to fill them. It then
 * alternates core.poll and Core.waitFor until the buffer field is set back to null, returning
 * length, or until closed is set, throwing IOException. close sends command 6 for the handle,
 * shutdown marks the stream closed, and abort also sets status 32.
 */
package app.browser;

import java.io.IOException;
import java.io.InputStream;

public final class NetworkInputStream extends InputStream {
    public Core core;
    public int handle;
    public boolean closed;
    public boolean paused;
    public int status;
    public byte[] buffer;
    public boolean timedOut;
    public int offset;
    public int length;
    public int count;
    private byte[] singleByte;

    public NetworkInputStream() {
        this.singleByte = new byte[1];
    }

    public final int statusFlags()
    {
      int flags = this.status;
      // Example: status 32 with Core.statusFlag set gives 48.
      if (Core.statusFlag) {
        flags = flags | 0x10;
      }
      return flags;
    }

  //InputStream
  @Override public final int read() throws IOException {
    // When the three-argument read fills nothing the stream has ended, so -1 is returned.
    if (read(singleByte, 0, 1) < 1) {
      return -1;
    }
    // Masking maps a signed byte such as -1 to 255, keeping -1 free for end of stream.
    return singleByte[0] & 0xFF;
  }

  //InputStream
  @Override public final int read(byte[] buf, int off, int len) throws IOException {
    this.offset = off;
    this.length = len;
    this.buffer = buf;
    Core.beginRead(this);
    // Poll until the buffer has been handed back (set to null) or the stream is closed.
    for (;;) {
      // closed is checked only while the buffer is still pending, so a read that finished just
      // before close still returns its count.
      if ((this.closed) && (this.buffer != null)) break;
      if (this.buffer == null) {
        return this.length;
      }
      this.core.poll(this);
      Core.waitFor(this, 1000);
    }
    throw new IOException();
  }

  //InputStream
  @Override public final void close() throws IOException {
    this.core.sendCommand(this.handle, 6);
  }

    public final void shutdown(boolean sendClose) throws IOException {
        this.closed = true;
        if (sendClose) {
            close();
        }
    }

    public final void abort() throws IOException {
        close();
        this.status = 32;
        Core.update(true);
    }

    public final void notifyReader() {
        this.core.wake();
    }

    public final boolean isOpen() {
        return this.core.connected;
    }

    public final String getError() {
        if (this.timedOut) {
            return "Timeout";
        }
        return this.core.errorMessage;
    }
}
