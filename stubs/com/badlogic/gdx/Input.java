// Stand-in for libGDX's Input: holds the input processor and the last touch position.
package com.badlogic.gdx;

public class Input {
    private InputProcessor processor;
    private int x;
    private int y;

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public InputProcessor getInputProcessor() {
        return processor;
    }

    /** The last touch x in screen pixels. */
    public int getX() {
        return x;
    }

    /** The last touch y in screen pixels, counting down from the top. */
    public int getY() {
        return y;
    }

    /** Called by the backend for every touch event, before the processor is told. */
    public void setTouch(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
