package com.game.ui.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

/**Abstract class for creating a grouping of related actors
 * 
 * Multiple actors may be added to a group and sized and positioned simultaneously*/
public abstract class GroupActor extends BaseActor{
	/**Collection for child actor management*/
	protected Array children;
	
	/**Create a container for subclasses and set the radius
	 * 
	 * @param collisionRadius the radius to use when detecting touches*/
	public GroupActor(float collisionRadius){
		super(collisionRadius);
		children = new Array();
	}
	
	@Override
	public final void act(float elapsedTime){
		super.act(elapsedTime);
		for(int x=0;x<children.size;x++){
			((BaseActor)children.get(x)).act(elapsedTime);
		}
	}
	
	@Override
	public final void setPosition(float x, float y){
		super.setPosition(x, y);
		// Children receive the group position moved by the scaled offset, not the raw position.
		x+=offset.x*speed;
		y+=offset.y*speed;
		for(int c=0;c<children.size;c++){
			((BaseActor)children.get(c)).setPosition(x,y);
		}
	}
	
	/**Add an actor at a position relative to the group's origin
	 * 
	 * @param actor the actor to add
	 * @param offX the x position of the child when drawn
	 * @param offY the y position of the child when drawn
	 * @return the actor that was added to the group*/
	public final BaseActor addChildAt(BaseActor actor, float offX, float offY){
		actor.setOffset(offX,offY);
		return addChild(actor);
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		for(int c=0;c<children.size;c++){
			((BaseActor)children.get(c)).setColor(r,g,b,a);
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha){
		super.draw(batch, parentAlpha);
		for(int x=0;x<children.size;x++){
			BaseActor child = ((BaseActor)children.get(x));
			// Inactive children are skipped when drawing but still act and still follow position
			// changes.
			if(child.isActive())child.draw(batch,parentAlpha);
		}
	}

	@Override
	public float getWidth() {
		// Width and height come from the first child, so a group with no children throws here.
		return ((BaseActor)children.get(0)).getWidth();
	}
	
	@Override
	public float getHeight() {
		return ((BaseActor)children.get(0)).getHeight();
	}

	@Override
	public final void setScale(float scale) {
		super.setScale(scale);
		for(int x=0;x<children.size;x++){
			((BaseActor)children.get(x)).setScale(scale);
		}
	}

	@Override
	public final void setOffset(float x, float y) {
		super.setOffset(x, y);
		// Re-placing at the current position pushes the new offset down to every child.
		setPosition(position.x,position.y);
	}
	
	/**Add an actor to this group at its default position
	 * 
	 * @param actor the actor to add
	 * @return the actor that was added to the group*/
	public final BaseActor addChild(BaseActor actor){
		// The child takes on the group's speed before it is placed, so its own offset is scaled
		// the same way as the group's.
		actor.act(speed);
		actor.setPosition(position.x+offset.x*speed,position.y+offset.y*speed);
		children.add(actor);
		return actor;
	}
}
