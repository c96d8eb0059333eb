// Stand-in for libGDX's AndroidApplicationConfiguration: only the flag the game sets.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean useGL20;
}
