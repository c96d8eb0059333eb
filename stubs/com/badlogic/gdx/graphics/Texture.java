// Stand-in for libGDX's Texture: reads only a PNG's width and height; nothing is uploaded.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class Texture {
    public enum TextureFilter {
        Nearest, Linear
    }

    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};

    private final int width;
    private final int height;

    public Texture(String internalPath) {
        this(Gdx.files.internal(internalPath));
    }

    /** Reads the size from the PNG's IHDR chunk: width at bytes 16..19, height at 20..23. */
    public Texture(FileHandle file) {
        byte[] header = new byte[24];
        int count;
        try (InputStream in = file.read()) {
            count = in.readNBytes(header, 0, header.length);
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + file.path(), e);
        }
        // Anything but a PNG throws here, while libGDX also loads JPEG and BMP textures.
        if (count < header.length || !isPng(header)) {
            throw new RuntimeException("Not a PNG file: " + file.path());
        }
        ByteBuffer buffer = ByteBuffer.wrap(header);
        width = buffer.getInt(16);
        height = buffer.getInt(20);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Filtering only matters when drawing, so this does nothing. */
    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
    }

    private static boolean isPng(byte[] header) {
        for (int i = 0; i < PNG_SIGNATURE.length; i++) {
            if (header[i] != PNG_SIGNATURE[i]) {
                return false;
            }
        }
        return header[12] == 'I' && header[13] == 'H' && header[14] == 'D' && header[15] == 'R';
    }
}
