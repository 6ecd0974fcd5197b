/*
 * Reads a UTF-8 string stored under a fixed entry id inside a block that BlockReader locates in
 * the given file. The file is opened read-only, BlockReader.findBlock and parseEntries turn it
 * into a map from entry id to buffer, and the channel and file are closed whether or not parsing
 * succeeds. An IOException or WormholeException leaves the map null. In that case the method
 * returns null, as it does when the entry is absent or the bytes cannot be decoded.
 */
package com.qualanix.wormholeandroidsdk;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class FileContentReader {
    public static String readContent(final File file) {
        Map<Integer, ByteBuffer> tagMap = null;
        try {
            RandomAccessFile randomAccessFile = null;
            FileChannel channel = null;
            try {
                randomAccessFile = new RandomAccessFile(file, "r");
                channel = randomAccessFile.getChannel();
                tagMap = BlockReader.parseEntries(BlockReader.findBlock(channel).first);
            }catch (final IOException ignore) {
            }
            finally {
                // The channel is closed before its file, and close failures are swallowed so they
                // cannot discard a map that was already parsed.
                if (channel != null) {
                    try {
                        channel.close();
                    }
                    catch (final IOException ex) {}
                }
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    }
                    catch (final IOException ex2) {}
                }
            }
        } catch (final WormholeException ignore) {
        }
        byte[] contentBytes = null;
        if (tagMap != null) {
            // entry id under which the content is stored
            final ByteBuffer buffer = tagMap.get(1903654775);
            if (buffer != null) {
                // Copies just the bytes between position and limit, shifted by arrayOffset, so a
                // buffer that is a slice of a larger backing array yields only its own region
                // rather than the whole array.
                contentBytes = Arrays.copyOfRange(buffer.array(), buffer.position() + buffer.arrayOffset(), buffer.limit() + buffer.arrayOffset());
            }
        }
        String contentString = null;
        if (contentBytes != null) {
            try {
                contentString = new String(contentBytes, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return contentString;
    }
}
