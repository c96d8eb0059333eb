// Stand-in for libGDX's AndroidApplication: runs the listener's lifecycle and a 16 ms render loop on the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;

public class AndroidApplication extends Activity {
    private static final long FRAME_MILLIS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ApplicationListener listener;
    private boolean created;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            listener.render();
            if (running) {
                handler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    /**
     * Sets up the Gdx modules and returns a plain view that passes its touches to the input
     * processor. The listener is created on the first onResume.
     */
    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        Gdx.files = new Files(getAssets());
        Gdx.input = new Input();
        Gdx.gl = new GL20();
        View view = new View(this);
        view.setOnTouchListener((v, event) -> onTouch(event));
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener == null) {
            return;
        }
        if (!created) {
            created = true;
            listener.create();
        } else {
            listener.resume();
        }
        running = true;
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (running) {
            running = false;
            handler.removeCallbacks(frame);
            listener.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        running = false;
        handler.removeCallbacks(frame);
        if (created) {
            listener.dispose();
        }
    }

    /** Records the touch in Gdx.input, then tells the input processor, as pointer 0 and button 0. */
    private boolean onTouch(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            Gdx.input.setTouch(x, y);
        }
        InputProcessor processor = Gdx.input.getInputProcessor();
        if (processor == null) {
            return true;
        }
        // In this stub, pointer-down, pointer-up, cancel and outside actions call nothing on the
        // processor. libGDX reports them, treating cancel as a touch up, and gives each finger its
        // own pointer index.
        if (action == MotionEvent.ACTION_DOWN) {
            processor.touchDown(x, y, 0, 0);
        } else if (action == MotionEvent.ACTION_MOVE) {
            processor.touchDragged(x, y, 0);
        } else if (action == MotionEvent.ACTION_UP) {
            processor.touchUp(x, y, 0, 0);
        }
        return true;
    }
}
