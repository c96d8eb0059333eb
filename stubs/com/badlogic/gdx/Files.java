// Stand-in for libGDX's Files: hands out handles to the app's assets.
package com.badlogic.gdx;

import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;

public class Files {
    private final AssetManager assets;

    public Files(AssetManager assets) {
        this.assets = assets;
    }

    /** Returns a handle to the asset at path, for example "data/bomb.txt". */
    public FileHandle internal(String path) {
        return new FileHandle(assets, path);
    }
}
