package com.game.ui.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.almevia.SpinFader;

public final class SpriteActor extends ImageActor{
	public SpinFader renderer;
	
	public SpriteActor(TextureAtlas.AtlasRegion region){
		super(new SpinFader(region, 15f));
		// The same object held in image, kept with its SpinFader type so draw can call its own
		// methods.
		renderer = (SpinFader) image;
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		// Image actor built on a SpinFader made from an atlas region; each draw positions, updates
		// and draws that renderer instead of the plain sprite.
		float drawX = position.x + offset.x * speed;
		float drawY = position.y + offset.y * speed;
		renderer.setOriginBasedPosition(drawX - image.getOriginX(), drawY - image.getOriginY());
		renderer.update(parentAlpha);
		renderer.draw(batch,scale);
	}
}
