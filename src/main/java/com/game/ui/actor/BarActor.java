package com.game.ui.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brirerel.MeshActor;

/**Actor to manage scaling and drawing meshes*/
public final class BarActor extends BaseActor{
	protected MeshActor bar;
	
	/**Create a BaseActor to represent a MeshActor
	 * 
	 * @param meter the bar to make into an actor*/
	public BarActor(MeshActor meter){
		// The hit size is twice the mesh radius, so the hit radius becomes radius + 1.
		super(meter.getRadius()*2);
		this.bar = meter;
	}

	@Override
	public final float getWidth() {
		return bar.getWidth();
	}
	
	@Override
	public final void act(float speed) {
		super.act(speed);
		// Speed also acts as the mesh's uniform scale.
		bar.setUniformScale(speed);
	}

	@Override
	public final void setColor(float r, float g, float b, float a) {}
	
	@Override
	public final void draw(SpriteBatch batch, float parentAlpha){
		float drawX = position.x + offset.x * speed;
		float drawY = position.y + offset.y * speed;
		bar.setPosition(drawX, drawY);
		// The rotation is passed to the mesh each frame, because setRotation only stores it.
		bar.setRotation(rotation);
		bar.update(parentAlpha);
		bar.drawFaded(batch,scale);
	}

	@Override
	public final float getHeight() {
		return bar.getHeight();
	}
	
	/**Change the color drawn by this actor
	 * @param r the red component of the color
	 * @param g the green component of the color
	 * @param b the blue component of the color
	 * @param a the alpha component of the color*/
	public final void setBarColor(float r, float g, float b, float a){
		bar.setColor(r, g, b, a);
	}

	/**Pass shape dimensions in pixels to resize the drawn polygon without
	 * changing actor size
	 * 
	 * @param x width in pixels
	 * @param y height in pixels*/
	public final void resize(float x, float y){
		// The width is stored as the speed value, which in turn scales the offsets in draw.
		// Resizing therefore moves the drawn position of a bar that has an offset.
		super.act(x);
		bar.setScale(x, y);
	}
}
