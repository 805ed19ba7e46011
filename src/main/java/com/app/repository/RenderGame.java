/*
 * Supplies a DefaultPainter and its SpriteBatch before GameApplication.create runs, so the loading
 * screen can be drawn: renderFrame sets up GL, renders through the loader's camera, then draws the
 * loader into the batch. dispose releases the batch, flushes the painter and calls
 * ParticleLoader.disposeFallback before the base class frees the repository's resources.
 */
package com.app.repository;

import com.app.painter.DefaultPainter;
import com.app.painter.Painter;
import com.almevia.ParticleLoader;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class RenderGame extends GameApplication {
    public SpriteBatch batch;
    public Painter painter;

    public RenderGame(String title) {
        super(title);
    }

    @Override
    public final void create() {
        String currentTitle = this.title;
        Painter scene2dRenderer = new DefaultPainter();
        this.painter = scene2dRenderer;
        this.batch = scene2dRenderer.batch;
        super.create();
    }

    @Override
    protected final void renderFrame(float deltaTime) {
        this.painter.setupGl();
        this.painter.render(this.renderer.getScene());
        this.renderer.draw(this.batch, deltaTime);
    }

    @Override
    public final void dispose() {
        painter.batch.dispose();
        painter.painter.flush();
        ParticleLoader.disposeFallback();
        super.dispose();
    }
}
