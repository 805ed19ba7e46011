package com.game.ui.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

/*Abstract class for creating actors to draw
 * 
 * Actors have a method called act to update
 * their position and size etc and have a 
 * method called draw to display them*/
public abstract class BaseActor{
	/**Amount of hitbox flicker*/
	public float hitFlash;
	public float scale = 1;
	/**Animation speed factor*/
	public float speed = 1;
	protected Vector2 position,offset;
	protected float rotation,hitRadius;
	public float size;
	protected boolean active = true;
	
	protected BaseActor(float size){
		offset = new Vector2();
		position = new Vector2();
		// The hit radius is half the size plus one pixel, so size 8 gives 5. It is fixed when the
		// actor is built.
		this.hitRadius = 1 + (size / 2);
		this.size = size;
	}

	/**Contract for getting actor's width even if rotated
	 * 
	 * @return the width of the actor*/
	public abstract float getWidth();
	/**Control animation speed
	 * 
	 * @param speed a multiple determining speed of animations
	 * 1 for normal speed 0.5f for half speed etc*/
	public void act(float speed){
		// Every subclass scales its drawn offset by this value, so act also moves children on
		// their offsets.
		this.speed = speed;
	}
	/**Move the actor to a new position
	 * 
	 * This will set the actor's center position*/
	public void setPosition(float posX,float posY){
		position.set(posX,posY);
	}
	
	/**Contract for setting actor's color and alpha
	 * 
	 * @param r the red component of the color
	 * @param g the green component of the color
	 * @param b the blue component of the color
	 * @param a the alpha component of the color*/
	public abstract void setColor(float r,float g,float b,float a);
	
	/**Display a represention of the actor using the passed batch
	 * 
	 * @param batch the graphic context for 2D rendering
	 * @param tintLevel the amount to advance animations by*/
	public void draw(SpriteBatch batch,float tintLevel){
		// The flash fades by 6 per unit of tintLevel and is clamped at 0. After a hit it is gone
		// once the tintLevel passed to draw adds up to 1/6.
		this.hitFlash = Math.max(0, this.hitFlash - 6 * tintLevel);
	}
	
	/**Determine whether this actor is able to draw and move
	 * @param active enable when true disable when false*/
	public final void setActive(boolean active){this.active = active;}
	/**Check if this actor has been hit against a point
	 * 
	 * @return true if the point is within the hitbox*/
	public final boolean hit(Vector2 point){
		// Inactive actors never register a hit and never start a flash. A point exactly on the
		// radius still counts as a hit.
		if(!active || position.dst(point) > this.hitRadius)return false;
		else{
			this.hitFlash = 1;
			return true;
		}
	}
	/**Contract for getting actor's height even if rotated
	 * 
	 * @return the height of the actor*/
	public abstract float getHeight();
	
	/**Change the scale value used when drawing*/
	public void setScale(float newScale){
		this.scale = newScale;
	}
	
	/**Specify a position relative to the actor's center for drawing
	 * 
	 * @param offx the X position for drawing
	 * @param offy the Y position for drawing*/
	public void setOffset(float offx, float offy){
		this.offset.set(offx, offy);
	}
	/**Change the actor's rotation
	 * 
	 * @param rot the rotation in degrees*/
	public void setRotation(float rot){
		this.rotation = rot;
	}
	/**Default reset method that can be overridden*/
	public void reset(){}
	/**Get the current rotation value for the actor
	 * @return the rotation in degrees*/
	public float getRotation(){return this.rotation;}
	
	/**Get the horizontal position of the actor in pixels
	 * 
	 * @return the horizontal position*/
	public final float getX(){return position.x;}
	public final float getY(){return position.y;}
	/**Find out whether this actor is responding to input
	 * 
	 * @return enabled state value*/
	public final boolean isActive(){return this.active;}
}
