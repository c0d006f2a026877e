/*
 * Reads a multipart MJPEG byte stream one JPEG frame at a time and decodes each frame into a
 * Bitmap. The frame reader marks the stream, scans forward for the JPEG start marker to measure
 * the part header, then rewinds and reads that header as properties to get Content-Length. When
 * the header has no usable length, it scans to the JPEG end marker instead. It then rewinds once
 * more, skips the header and reads exactly the frame bytes. The mark/reset pairs depend on the
 * BufferedInputStream wrapped by the constructor.
 */
package de.melrera.android.octoapp.MjpegView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MjpegInputStream extends DataInputStream {
    /**
     * JPEG start-of-image bytes; the bytes before them in each part form the header.
     */
    private final byte[] startMarker = {(byte)0xFF, (byte)0xD8};
    /**
     * JPEG end-of-image bytes, used only when the header has no Content-Length.
     */
    private final byte[] endMarker = {(byte)0xFF, (byte)0xD9};
    private final String contentLengthHeader = "Content-Length";
    /**
     * Byte count of the last frame read, either from the header or from the end-marker scan.
     */
    private int frameLength = -1;

    public MjpegInputStream(InputStream in) {
        // Wrapping in a BufferedInputStream is what makes mark/reset in readMjpegFrame work, and
        // the buffer grows past 40100 bytes as far as the mark limit needs.
        super(new BufferedInputStream(in, 40100));
    }

    /**
     * Consumes bytes until the whole marker has been matched in sequence and returns how many
     * bytes were read, marker included. For example, with FF D8 at stream positions 10 and 11 it
     * returns 12. A byte that breaks a partial match sets the match count back to zero.
     */
    private int findMarker(DataInputStream dataInputStream, byte[] marker) throws IOException {
        int c;
        int matchedBytes = 0;
        for (int i = 0; i < Integer.MAX_VALUE; i++) {
            c = dataInputStream.readUnsignedByte();
            if ((byte) c == marker[matchedBytes]) {
                matchedBytes++;
                if (matchedBytes == marker.length) {
                    return i + 1;
                }
            } else {
                matchedBytes = 0;
            }
        }
        return -1;
    }

    private int findMarkerOffset(DataInputStream dataInputStream, byte[] marker) throws IOException {
        int offset = findMarker(dataInputStream, marker);
        // Subtracts the marker length to give the count of bytes before the marker, so 12 becomes
        // 10 in the example above; the header is that long.
        return offset < 0 ? -1 : offset - marker.length;
    }

    /**
     * Properties accepts "Key: value" lines, so an HTTP-style part header parses directly. A
     * missing header gives a null property, and parseInt(null) throws NumberFormatException, which
     * readMjpegFrame uses as its fallback signal.
     */
    private int parseContentLength(byte[] headerBytes) throws IOException {
        ByteArrayInputStream bais = new ByteArrayInputStream(headerBytes);
        Properties properties = new Properties();
        properties.load(bais);
        return Integer.parseInt(properties.getProperty(contentLengthHeader));
    }

    public Bitmap readMjpegFrame() throws IOException {
        // Without a Content-Length the whole frame is searched, then read again from here.
        mark(Integer.MAX_VALUE);
        // Reads up to and including FF D8 only to count the header bytes; the reset below rewinds
        // to the mark.
        int headerOffset = findMarkerOffset(this, startMarker);
        reset();
        byte[] headerBytes = new byte[headerOffset];
        readFully(headerBytes);
        try {
            frameLength = parseContentLength(headerBytes);
        } catch (NumberFormatException e) {
            // The stream now sits just past the header, so this count covers the JPEG from FF D8
            // through FF D9 inclusive.
            frameLength = findMarker(this, endMarker);
        }
        // Rewinds to the same mark, so the header is skipped and the frame bytes are read a second
        // time into an array sized exactly to frameLength.
        reset();
        byte[] frameBytes = new byte[frameLength];
        skipBytes(headerOffset);
        readFully(frameBytes);
        // decodeStream returns null when the bytes are not a decodable image; the render loop
        // skips such frames.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(frameBytes));
    }
}
