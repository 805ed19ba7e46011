// Part of the stand-in for libGDX's Android backend, written from this project's calls.
package com.badlogic.gdx.backends.android;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

/** Gdx.input: passes the view's touches and the activity's keys to the current processor. */
final class AndroidInput implements Input, View.OnTouchListener {
    InputProcessor processor;
    boolean catchBack;

    @Override
    public void setCatchBackKey(boolean catchBack) {
        this.catchBack = catchBack;
    }

    @Override
    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    /** Touch down, dragged and up in view pixels (y down), with the pointer id and button 0. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Events go straight to the processor inside the view's callback, where libGDX queues them
        // for the render thread.
        InputProcessor p = processor;
        if (p == null) return true;
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                p.touchDown((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++)
                    p.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                p.touchUp((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
        }
        return true;
    }

    /** Whether the key goes to the game: every key but Back, and Back while it is caught. */
    boolean takes(int keyCode) {
        return keyCode != KeyEvent.KEYCODE_BACK || catchBack;
    }

    /** Key down, then key typed when the key makes a character. */
    void keyDown(KeyEvent event) {
        InputProcessor p = processor;
        if (p == null) return;
        p.keyDown(event.getKeyCode());
        int character = event.getUnicodeChar();
        if (character != 0) p.keyTyped((char) character);
    }

    void keyUp(KeyEvent event) {
        InputProcessor p = processor;
        if (p != null) p.keyUp(event.getKeyCode());
    }
}
