package com.game.ui.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;

/**Actor to draw a scaled region*/
public class ImageActor extends BaseActor{
	protected Sprite image;
	protected boolean portrait;
	protected boolean spinning;
	
	public ImageActor(Sprite imageIn){
		super(Math.max(imageIn.getWidth(), imageIn.getHeight()));
		this.image = imageIn;
	}

	/**Create an image using the passed region
	 * 
	 * @param region the graphic to use
	 * @param size the desired size in pixels*/
	public ImageActor(TextureAtlas.AtlasRegion region,float size){
		super(size);
		portrait = region.rotate;
		this.image = new Sprite(region);
		this.fitToSize(size);
		setRotation(0);
	}
	
	/**Create an image using the passed texture
	 * 
	 * @param texture the graphic to use*/
	public ImageActor(Texture texture){
		super(8);
		this.image = new Sprite(texture);
		this.fitToSize(8);
	}

	/**Resize and recenter the image to fit the desired size
	 * 
	 * @param newSize the size to fit the actor into in pixels*/
	private void fitToSize(float newSize){
		this.size = newSize;
		float scaleX,scaleY;
		// A ratio of 1 or more is a wide image, so width takes the full size. Example: 200x100 at
		// size 50 becomes 50x25.
		float ratio = image.getWidth() / image.getHeight();
		if(ratio >= 1){
			scaleX = newSize;
			scaleY = newSize / ratio;
		}
		else{
			scaleY = newSize;
			scaleX = ratio * newSize;
		}
		image.setSize(scaleX, scaleY);
		// The origin is set to the centre, so rotation and the draw offset below are both measured
		// around the middle.
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
	}

	@Override
	public final float getWidth() {
		return image.getWidth();
	}
	
	@Override
	public final float getHeight(){
		return image.getHeight();
	}

	@Override
	public final void setColor(float r, float g, float b, float a) {}
	
	/**Multiply the image with some color
	 * 
	 * @param r the red component of the color
	 * @param g the green component of the color
	 * @param b the blue component of the color
	 * @param a the alpha component of the color*/
	public final void setTint(float r, float g, float b, float a){
		image.setColor(r,g,b,a);
	}
	
	@Override
	public final void setRotation(float angle){
		super.setRotation(angle);
		// Portrait regions are turned back 90 degrees so they appear upright.
		if (this.portrait)angle -= 90;
		image.setRotation(angle);
	}
	
	/**Start the image spinning or ensure it is spinning*/
	public final void startSpinning(){
		spinning = true;
		act(speed);//Ensure it moves immediately
	}
	
	@Override
	public final void act(float delta) {
		super.act(delta);
		if(this.spinning)image.setScale(-1f * delta,delta);
		else image.setScale(delta);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha){
		float drawX = position.x + offset.x * speed;
		float drawY = position.y + offset.y * speed;
		// The centre origin is subtracted so the position names the image centre.
		image.setPosition(drawX - image.getOriginX(), drawY - image.getOriginY());
		this.image.draw(batch, scale);
	}
	
	public final void setSize(float size, float height){
		// The hit size follows the larger side, but the hit radius set in the constructor stays as
		// it was.
		this.size = Math.max(size, height);
		image.setSize(size, height);
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
	}

	/**Change the image to a new region
	 * 
	 * @param region the new image to display*/
	public final void setRegion(TextureAtlas.AtlasRegion region){
		this.image.setRegion(region);
		// After a region change the image is fitted again to the stored size, so the new image's
		// aspect ratio is used.
		this.fitToSize(this.size);
	}
	
	/**Get the texture drawn by this actor
	 * 
	 * @return the texture for this actor*/
	public final Texture getSprite(){
		return image.texture;
	}
	
	@Override
	public final float getRotation() {
		return image.rotation;
	}
	
	/**Change the image to a new texture
	 * 
	 * @param texture the new image to display*/
	public final void setRegion(Texture texture){
		this.image.setRegion(texture);
		this.fitToSize(this.size);
	}
}
