// Stand-in for libGDX's Batch, written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

/** What sprites, fonts and particle effects draw to; the project only passes batches along. */
public interface Batch {
}
