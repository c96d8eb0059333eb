// Stand-in for libGDX's SpriteBatch: tracks begin/end so misuse fails as it would on a device.
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatch {
    private boolean drawing;

    public void begin() {
        if (drawing) {
            throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        }
        drawing = true;
    }

    public void end() {
        if (!drawing) {
            throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        }
        drawing = false;
    }

    public boolean isDrawing() {
        return drawing;
    }
}
