/*
 * Represents an embedded picture as a value object with final fields. read parses it from a
 * BookmarkFragment in a fixed field order, readData pulls in the raw bytes with bounded buffer
 * growth, and writeTo emits only the type and bytes. equals covers every field and compares data
 * by content.
 */
package picture;

import text.HashUtils;

import app.media.DataWriter;
import com.google.common.base.Ascii;
import app.media.SharedState;

import app.parser.BookmarkFragment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Picture implements SharedState {

    /** The picture's content type. */
    public final int pictureType;

    /**
     * Lower-cased by read, so values parsed from a stream compare equal regardless of their
     * original case.
     */
    public final String mimeType;

    /**
     * Decoded as UTF-8 by read, unlike the ASCII mime type.
     */
    public final String description;
    public final int width;
    public final int height;
    public final int depth;

    /** The number of colors used by the picture. */
    public final int colorCount;

    /** The picture data, in the format given by {@link #mimeType}. */
    public final byte[] data;

    public Picture(
            int pictureType,
            String mimeType,
            String description,
            int width,
            int height,
            int depth,
            int colorCount,
            byte[] data) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.colorCount = colorCount;
        this.data = data;
    }

    /**
     * The field order is fixed: type, mime-type length and ASCII bytes, description length and
     * UTF-8 bytes, width, height, depth, color count, data length and data. Each length is read
     * immediately before its bytes.
     */
    public static Picture read(BookmarkFragment reader) {
        int pictureType = reader.readInt();
        String mimeType =
                Ascii.toLowerCase(reader.readString(reader.readInt(), StandardCharsets.US_ASCII));
        String description = reader.readString(reader.readInt(), StandardCharsets.UTF_8);
        int pictureWidth = reader.readInt();
        int pictureHeight = reader.readInt();
        int pictureColorDepth = reader.readInt();
        int colorsUsed = reader.readInt();
        int pictureDataLength = reader.readInt();
        byte[] pictureData = readData(reader, pictureDataLength);
        return new Picture(
                pictureType,
                mimeType,
                description,
                pictureWidth,
                pictureHeight,
                pictureColorDepth,
                colorsUsed,
                pictureData);
    }

    /**
     * Throws for a negative length and returns an empty array for zero. Example: a length of 20000
     * starts with 8192 bytes, grows to 16384, then to 20000, reading each new chunk into the added
     * space, so the returned array is exactly length long.
     */
    private static byte[] readData(BookmarkFragment reader, int length) {
        if (length < 0) {
            throw new IllegalArgumentException("Invalid picture data length: " + length);
        }
        // Grow the buffer as data is actually read rather than trusting the declared length.
        byte[] buffer = new byte[Math.min(length, 8192)];
        int read = 0;
        while (read < length) {
            if (read == buffer.length) {
                // The long multiplication keeps the doubling from overflowing int before min caps
                // it at length.
                buffer = Arrays.copyOf(buffer, (int) Math.min(length, (long) buffer.length * 2));
            }
            int count = buffer.length - read;
            reader.readFully(buffer, read, count);
            read += count;
        }
        return buffer;
    }

    /**
     * Passes only pictureType and data; the mime type, description and dimensions are not written.
     */
    @Override
    public void writeTo(DataWriter writer) {
        writer.writeBytes(pictureType, data);
    }

    /**
     * Requires exactly the same class and compares data by content with Arrays.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Picture other = (Picture) o;
        return pictureType == other.pictureType
                && mimeType.equals(other.mimeType)
                && description.equals(other.description)
                && width == other.width
                && height == other.height
                && depth == other.depth
                && colorCount == other.colorCount
                && Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + pictureType;
        result = HashUtils.combine(31 * result, 31, mimeType);
        result = HashUtils.combine(result, 31, description);
        result = result + width;
        result = 31 * result + height;
        result = 31 * result + depth;
        result = 31 * result + colorCount;
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }

    @Override
    public String toString() {
        return "Picture: mimeType=" + mimeType + ", description=" + description;
    }
}
