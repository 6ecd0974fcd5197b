package com.qualanix.wormholeandroidsdk;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the APK signing block: it sits right before the central directory, which the end of
 * central directory record points to, and ends with its size and the magic "APK Sig Block 42".
 */
public final class BlockReader {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final long MAGIC_LO = 0x20676953204b5041L;
    private static final long MAGIC_HI = 0x3234206b636f6c42L;

    /**
     * Returns the whole signing block (both size fields and the magic included) and its offset in
     * the file.
     */
    public static Pair<ByteBuffer, Long> findBlock(FileChannel channel) throws IOException, WormholeException {
        long cdOffset = readInt(channel, findEocd(channel) + 16) & 0xffffffffL;
        if (cdOffset < 32) {
            throw new WormholeException("no signing block before the central directory");
        }
        ByteBuffer footer = read(channel, cdOffset - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new WormholeException("no signing block magic");
        }
        long size = footer.getLong(0);
        long offset = cdOffset - size - 8;
        if (size < 24 || size > Integer.MAX_VALUE - 8 || offset < 0) {
            throw new WormholeException("bad signing block size " + size);
        }
        ByteBuffer block = read(channel, offset, (int) (size + 8));
        if (block.getLong(0) != size) {
            throw new WormholeException("signing block sizes differ");
        }
        return new Pair<>(block, offset);
    }

    /**
     * Maps each entry id to its value. Each entry is a uint64 length, a uint32 id and the value.
     */
    public static Map<Integer, ByteBuffer> parseEntries(ByteBuffer block) throws WormholeException {
        Map<Integer, ByteBuffer> entries = new LinkedHashMap<>();
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pairs.position(8);
        int end = block.capacity() - 24;
        while (pairs.position() < end) {
            if (end - pairs.position() < 8) {
                throw new WormholeException("truncated entry");
            }
            long length = pairs.getLong();
            if (length < 4 || length > end - pairs.position()) {
                throw new WormholeException("bad entry length " + length);
            }
            int id = pairs.getInt();
            int valueEnd = pairs.position() + (int) length - 4;
            ByteBuffer value = pairs.duplicate();
            value.limit(valueEnd);
            entries.put(id, value);
            pairs.position(valueEnd);
        }
        return entries;
    }

    /**
     * The record's comment is at most 65535 bytes, so it is searched for from the end over that
     * range.
     */
    private static long findEocd(FileChannel channel) throws IOException, WormholeException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new WormholeException("file too small");
        }
        int span = (int) Math.min(fileSize, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer tail = read(channel, fileSize - span, span);
        for (int i = span - EOCD_MIN_SIZE; i >= 0; i--) {
            int commentLength = tail.getShort(i + 20) & 0xffff;
            if (tail.getInt(i) == EOCD_SIGNATURE && i + EOCD_MIN_SIZE + commentLength == span) {
                return fileSize - span + i;
            }
        }
        throw new WormholeException("no end of central directory");
    }

    private static int readInt(FileChannel channel, long position) throws IOException {
        return read(channel, position, 4).getInt(0);
    }

    private static ByteBuffer read(FileChannel channel, long position, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            if (channel.read(buffer, position + buffer.position()) < 0) {
                throw new IOException("unexpected end of file");
            }
        }
        buffer.flip();
        return buffer;
    }
}
