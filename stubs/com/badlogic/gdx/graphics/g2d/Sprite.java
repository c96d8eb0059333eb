// Stand-in for libGDX's Sprite: keeps size, position, origin and rotation; drawing is a no-op.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Rectangle;

public class Sprite {
    private float x;
    private float y;
    private float width;
    private float height;
    private float originX;
    private float originY;
    private float rotation;

    /** A sprite of size 0 at the origin. */
    public Sprite() {
    }

    /** A sprite the size of the region, with its origin at its centre. */
    public Sprite(TextureRegion region) {
        width = region.getRegionWidth();
        height = region.getRegionHeight();
        originX = width / 2;
        originY = height / 2;
    }

    /** A copy of another sprite's state. */
    public Sprite(Sprite sprite) {
        x = sprite.x;
        y = sprite.y;
        width = sprite.width;
        height = sprite.height;
        originX = sprite.originX;
        originY = sprite.originY;
        rotation = sprite.rotation;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Sets the point, relative to the bottom-left corner, that rotation turns about. */
    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** Adds degrees (counter-clockwise) to the rotation. */
    public void rotate(float degrees) {
        rotation += degrees;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** The axis-aligned box around the four corners after rotating about the origin. */
    public Rectangle getBoundingRectangle() {
        if (rotation == 0) {
            return new Rectangle(x, y, width, height);
        }
        double radians = Math.toRadians(rotation);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float[] cornersX = {-originX, width - originX, width - originX, -originX};
        float[] cornersY = {-originY, -originY, height - originY, height - originY};
        float minX = Float.POSITIVE_INFINITY;
        float minY = Float.POSITIVE_INFINITY;
        float maxX = Float.NEGATIVE_INFINITY;
        float maxY = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < 4; i++) {
            float cornerX = x + originX + cornersX[i] * cos - cornersY[i] * sin;
            float cornerY = y + originY + cornersX[i] * sin + cornersY[i] * cos;
            minX = Math.min(minX, cornerX);
            minY = Math.min(minY, cornerY);
            maxX = Math.max(maxX, cornerX);
            maxY = Math.max(maxY, cornerY);
        }
        return new Rectangle(minX, minY, maxX - minX, maxY - minY);
    }

    /** Draws nothing, but fails like libGDX when the batch has not begun. */
    public void draw(SpriteBatch batch) {
        if (!batch.isDrawing()) {
            throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
        }
    }
}
