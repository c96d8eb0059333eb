// Stand-in for libGDX's FileHandle: an asset path that can be opened or resolved to a sibling.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
    private final AssetManager assets;
    private final String path;

    public FileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    public String path() {
        return path;
    }

    /** Opens the asset; throws a RuntimeException naming the path if it cannot be read. */
    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + path, e);
        }
    }

    /** Returns the file called name in this file's folder: "data/bomb.txt" gives "data/" + name. */
    public FileHandle sibling(String name) {
        int slash = path.lastIndexOf('/');
        String folder = slash < 0 ? "" : path.substring(0, slash + 1);
        return new FileHandle(assets, folder + name);
    }
}
