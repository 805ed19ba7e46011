// Stand-in for libGDX's Array (obfuscated name), written from this project's calls.
package com.badlogic.gdx.utils;

/** The same growable list as {@link Array}, with the obfuscated clear method. */
public class a_2<T> extends Array<T> {
    public a_2() {
    }

    /** Removes every element. */
    public void b() {
        clear();
    }
}
