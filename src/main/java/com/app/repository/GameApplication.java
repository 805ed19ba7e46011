/*
 * Drives a libGDX application through a loading phase and then a running phase. When
 * createRenderer supplies a SceneRenderer, create leaves loaded false, and render calls load
 * repeatedly within about 15 ms per frame and draws the loading screen until the renderer has
 * counted maxFrames; otherwise load runs once inside create. finishLoading then sets started, so
 * later resizes reach applyAspectRatio. In the running phase render clears each sound's played
 * flag and passes the frame time to update, which can use advanceFixedSteps for 1/60 s steps;
 * dispose releases what the Repository tracks.
 */
package com.app.repository;

import com.app.display.ScreenScale;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Mesh;

public abstract class GameApplication implements ApplicationListener {
    public Repository repository;
    protected String title;
    protected float minScale = 0.1f;
    protected float maxScale = 10.0f;
    protected long frameCount;
    protected boolean loaded;
    protected boolean started;
    protected boolean fixedStep = true;
    protected float accumulator;
    protected SceneRenderer renderer;

    protected abstract void fixedUpdate();

    protected abstract void renderFrame(float deltaTime);

    protected Repository createScene() {
        return null;
    }

    protected abstract void update(float deltaTime);

    protected abstract void applyAspectRatio(float aspectRatio);

    protected abstract void load();

    protected abstract void onResize();

    public GameApplication(String title) {
        this.title = title;
    }

    public void setMuted(boolean muted) {
        if (repository != null) {
            repository.muted = muted;
        }
    }

    private void finishLoading() {
        started = true;
        resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        System.gc();
    }

    @Override
    public void create() {
        ScreenScale.update();
        // createScene runs before createRenderer, so the repository exists before any load call;
        // the default returns null, which setMuted, isMuted, render and dispose all check for.
        repository = createScene();
        renderer = createRenderer();
        if (renderer != null) {
            renderer.fitScene(((float) Gdx.graphics.getWidth()) / ((float) Gdx.graphics.getHeight()));
            // Loading is deferred to render, and while loaded is false resize refits the loading
            // image instead of calling applyAspectRatio.
            loaded = false;
            return;
        }
        loaded = true;
        load();
        finishLoading();
    }

    @Override
    public final void resize(int width, int height) {
        // Aspect ratio is clamped to between 0.1 and 10, and the height counts as at least 1, so a
        // zero height cannot produce infinity or NaN here.
        float aspectRatio = Math.max(minScale, Math.min(maxScale, ((float) width) / ((float) Math.max(1, height))));
        // loaded is false only when create found a renderer, so renderer is non-null here; a
        // resize that arrives after loading but before started is ignored, and finishLoading
        // repeats it once started is set.
        if (!loaded) {
            renderer.fitScene(aspectRatio);
        } else if (started) {
            applyAspectRatio(aspectRatio);
        }
    }

    @Override
    public final void render() {
        frameCount++;
        // For the first 20 frames the raw delta is capped at 1/60 s, so a raw 0.5 s frame is
        // passed on as about 0.0167 s; after that the library's delta is used unchanged.
        float delta = frameCount < 20 ? Math.min(0.016666668f, Gdx.graphics.getRawDeltaTime()) : Gdx.graphics.getDeltaTime();
        if (loaded) {
            if (this.repository != null) {
                // Clearing played at the start of each running frame lets playSound start each
                // sound at most once per frame.
                for (int i = 0; i < repository.sounds.size; i++) {
                    ((SoundEntry) repository.sounds.get(i)).played = false;
                }
            }
            update(delta);
            return;
        }
        // Keep loading for up to 15 ms per frame.
        long currentTimeMillis = System.currentTimeMillis();
        // The do-while makes every loading frame do at least one load and one nextFrame, even when
        // the 15 ms budget is already spent; load is therefore called repeatedly across many
        // frames.
        do {
            load();
            renderer.nextFrame();
        } while (System.currentTimeMillis() - currentTimeMillis < 15 && !renderer.isDone());
        renderFrame(delta);
        // Once the renderer has counted maxFrames, the next call to render takes the running
        // branch.
        if (renderer.isDone()) {
            loaded = true;
            finishLoading();
        }
    }

    @Override
    public final void pause() {
        resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        if (started) {
            onResize();
        }
    }

    /**
     * Adds deltaTime to a backlog and runs fixedUpdate in 1/60 s steps, then returns the time
     * simulated. The backlog is first wrapped modulo 1/30 s, so it stays under two steps and the
     * excess is dropped: an empty backlog plus 0.06 becomes about 0.0267, which runs one step and
     * leaves about 0.01. With fixedStep set, the backlog is raised to at least one step, so each
     * call runs fixedUpdate at least once. When the measured rate is between 51 and 69 FPS, the
     * leftover is discarded.
     */
    public final float advanceFixedSteps(float deltaTime) {
        float simulated = 0.0f;
        this.accumulator = (this.accumulator + deltaTime) % (1.0f / 30);
        int fps = Gdx.graphics.getFramesPerSecond();
        if (this.fixedStep) {
            this.accumulator = Math.max(1.0f / 60, this.accumulator);
        }
        while (this.accumulator >= 1.0f / 60) {
            fixedUpdate();
            this.accumulator -= 1.0f / 60;
            simulated += 1.0f / 60;
        }
        if (fps > 50 && fps < 70 && this.fixedStep) {
            this.accumulator = 0.0f;
        }
        return simulated;
    }

    @Override
    public final void resume() {
        resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        boolean wasStarted = this.started;
        System.gc();
    }

    @Override
    public void dispose() {
        // updateCamera disposes the loading-screen texture, and this happens before the
        // repository's resources are released.
        if (this.renderer != null) {
            this.renderer.updateCamera();
        }
        if (this.repository != null) {
            // Entry lists skip slots whose object was never assigned; the sprite, font and mesh
            // lists are disposed without checks because objects are only added to them after they
            // are created.
            for (int i = 0; i < repository.textures.size; i++) {
                TextureEntry textureEntry = (TextureEntry) repository.textures.get(i);
                if (textureEntry.texture != null) {
                    textureEntry.texture.dispose();
                }
            }
            for (int i = 0; i < repository.atlases.size; i++) {
                AtlasEntry atlasEntry = (AtlasEntry) repository.atlases.get(i);
                if (atlasEntry.atlas != null) {
                    atlasEntry.atlas.dispose();
                }
            }
            for (int i = 0; i < repository.sprites.size; i++) {
                ((ParticleEffect) repository.sprites.get(i)).dispose();
            }
            for (int i = 0; i < repository.particles.size; i++) {
                ParticleEntry particleEntry = (ParticleEntry) repository.particles.get(i);
                if (particleEntry.effect != null) {
                    particleEntry.effect.dispose();
                }
            }
            for (int i = 0; i < repository.sounds.size; i++) {
                SoundEntry soundEntry = (SoundEntry) repository.sounds.get(i);
                if (soundEntry.sound != null) {
                    soundEntry.sound.dispose();
                }
            }
            for (int i = 0; i < repository.cachedFonts.size; i++) {
                ((BitmapFont) repository.cachedFonts.get(i)).dispose();
            }
            for (int i = 0; i < repository.meshes.size; i++) {
                ((Mesh) repository.meshes.get(i)).dispose();
            }
        }
    }

    protected SceneRenderer createRenderer() {
        return null;
    }

    /**
     * Restarts the 20-frame delta cap in render and empties the fixed-step backlog.
     */
    public final void reset() {
        this.frameCount = 0;
        this.accumulator = 0.0f;
    }

    public final boolean isMuted() {
        return this.repository != null ? this.repository.muted : false;
    }
}
