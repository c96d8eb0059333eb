// Stand-in for libGDX's OrthographicCamera: keeps viewport and position, and maps screen points to world.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
    private float viewportWidth;
    private float viewportHeight;
    private float positionX;
    private float positionY;
    private boolean yDown;

    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /** Sizes the viewport to width by height and centres the camera on it. */
    public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
        this.yDown = yDown;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        positionX = viewportWidth / 2;
        positionY = viewportHeight / 2;
    }

    /**
     * Turns a screen point (origin top-left, y down) into world coordinates in place. There is no
     * Gdx.graphics here, so the screen is taken to be the viewport's size: one pixel is one unit.
     */
    public Vector3 unproject(Vector3 screen) {
        float dx = screen.x - viewportWidth / 2;
        float dy = viewportHeight / 2 - screen.y;
        screen.x = positionX + dx;
        screen.y = yDown ? positionY - dy : positionY + dy;
        return screen;
    }
}
