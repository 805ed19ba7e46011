// Stand-in for libGDX's AndroidApplication, written from this project's calls.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.files.FileHandle;

/**
 * An activity that runs a listener: a plain View is the content; once it has its size the
 * listener gets create and resize, then render every 16 ms on the main looper, timed by
 * SystemClock.uptimeMillis (so Robolectric's clock drives it). Drawing does nothing.
 */
public class AndroidApplication extends Activity {
    private static final long FRAME_MILLIS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AndroidGraphics graphics = new AndroidGraphics();
    private final AndroidInput input = new AndroidInput();
    private ApplicationListener listener;
    private boolean created;
    private long lastFrameTime;
    private long fpsStartTime;
    private int fpsFrames;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            graphics.deltaTime = (now - lastFrameTime) / 1000f;
            lastFrameTime = now;
            fpsFrames++;
            if (now - fpsStartTime >= 1000) {
                graphics.fps = fpsFrames;
                fpsFrames = 0;
                fpsStartTime = now;
            }
            listener.render();
            // Frames run on the main looper every 16 ms in this stub, whereas libGDX renders on
            // its GLSurfaceView's own GL thread.
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    /** Sets Gdx's objects and the content view; the listener starts once the view is laid out. */
    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        graphics.ppcX = metrics.xdpi / 2.54f;
        graphics.ppcY = metrics.ydpi / 2.54f;

        Gdx.app = new AndroidApp();
        Gdx.graphics = graphics;
        // Sounds made here play nothing and hold nothing, whereas libGDX's Android backend loads
        // each sound into a SoundPool and plays it.
        Gdx.audio = file -> new Sound() {
            @Override
            public void play(float volume) {
            }

            @Override
            public void dispose() {
            }
        };
        Gdx.input = input;
        Gdx.files = path -> new FileHandle(getAssets(), path);
        // Every call on this GL handle does nothing, unlike libGDX, whose Gdx.gl issues real
        // OpenGL ES calls.
        Gdx.gl = new com.badlogic.gdx.graphics.GL20() {};

        View view = new View(this);
        view.setOnTouchListener(input);
        view.addOnLayoutChangeListener((v, left, top, right, bottom, ol, ot, or, ob) ->
                sizeChanged(right - left, bottom - top));
        setContentView(view);
    }

    private void sizeChanged(int width, int height) {
        if (width <= 0 || height <= 0 || (width == graphics.width && height == graphics.height))
            return;
        graphics.width = width;
        graphics.height = height;
        if (created) {
            listener.resize(width, height);
            return;
        }
        created = true;
        listener.create();
        listener.resize(width, height);
        startLoop();
    }

    private void startLoop() {
        lastFrameTime = fpsStartTime = SystemClock.uptimeMillis();
        fpsFrames = 0;
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (created) {
            handler.removeCallbacks(frame);
            listener.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (created) {
            listener.resume();
            startLoop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (created) {
            handler.removeCallbacks(frame);
            created = false;
            listener.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!input.takes(keyCode)) return super.onKeyDown(keyCode, event);
        input.keyDown(event);
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!input.takes(keyCode)) return super.onKeyUp(keyCode, event);
        input.keyUp(event);
        return true;
    }
}
