// Stand-in for libGDX's Gdx: the global modules, set by AndroidApplication.initializeForView.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Files files;
    public static Input input;
    public static GL20 gl;
}
