// Stand-in for libGDX's TextureAtlas: parses the text pack format and hands out sprites by region name.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TextureAtlas {
    private final Map<String, TextureRegion> regions = new HashMap<>();

    /**
     * Reads a pack file. Pages are separated by blank lines; a page is its image file name (in the
     * pack file's folder), then unindented "key: value" lines, then its regions. A region is an
     * unindented name followed by indented "key: value" lines; only xy and size are used.
     */
    public TextureAtlas(FileHandle packFile) {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(packFile.read(), StandardCharsets.UTF_8))) {
            Texture page = null;
            String name = null;
            int[] xy = null;
            int[] size = null;
            String line;
            while ((line = reader.readLine()) != null) {
                String entry = line.trim();
                int colon = entry.indexOf(':');
                if (entry.isEmpty()) {
                    addRegion(page, name, xy, size);
                    page = null;
                    name = null;
                } else if (page == null) {
                    page = new Texture(packFile.sibling(entry));
                } else if (Character.isWhitespace(line.charAt(0))) {
                    String key = colon < 0 ? "" : entry.substring(0, colon).trim();
                    // Only xy and size are read, while libGDX also uses rotate, orig, offset and
                    // index.
                    if (name != null && key.equals("xy")) {
                        xy = readPair(entry.substring(colon + 1));
                    } else if (name != null && key.equals("size")) {
                        size = readPair(entry.substring(colon + 1));
                    }
                } else if (name == null && colon >= 0) {
                    // A page key such as format, filter or repeat: not needed here.
                } else {
                    addRegion(page, name, xy, size);
                    name = entry;
                    xy = new int[2];
                    size = new int[2];
                }
            }
            addRegion(page, name, xy, size);
        } catch (IOException e) {
            throw new RuntimeException("Error reading pack file: " + packFile.path(), e);
        }
    }

    /** Returns a new sprite the size of the named region, or null if there is no such region. */
    public Sprite createSprite(String name) {
        TextureRegion region = regions.get(name);
        if (region == null) {
            return null;
        }
        return new Sprite(region);
    }

    /** Keeps the first region of each name; does nothing when no region is being read. */
    private void addRegion(Texture page, String name, int[] xy, int[] size) {
        if (name != null && !regions.containsKey(name)) {
            regions.put(name, new TextureRegion(page, xy[0], xy[1], size[0], size[1]));
        }
    }

    private static int[] readPair(String value) {
        String[] parts = value.split(",");
        return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
    }
}
