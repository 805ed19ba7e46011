package com.game.ui.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brirerel.ShapeActor;

public final class MeterActor extends BaseActor{
	protected ShapeActor meter;
	
	public MeterActor(ShapeActor meter){
		// The hit size uses the larger side of the shape as it is when the actor is built.
		super(Math.max(meter.getWidth(),meter.getHeight()));
		this.meter = meter;
	}

	@Override
	public final float getWidth() {
		return meter.getWidth();
	}	
	
	@Override
	public final void act(float speed) {
		super.act(speed);
		// Speed also acts as the meter's uniform scale, so the value passed to act resizes the
		// shape.
		meter.setUniformScale(speed);
	}

	@Override
	public final void setColor(float r, float g, float b, float a) {}
	
	@Override
	public final void draw(SpriteBatch batch, float parentAlpha){
		float drawX = position.x + offset.x * speed;
		float drawY = position.y + offset.y * speed;
		meter.setPosition(drawX, drawY);
		meter.update(parentAlpha);
		meter.drawFaded(batch,scale);
	}

	@Override
	public final float getHeight() {
		return meter.getHeight();
	}
	
	public final void setMeterColor(float r, float g, float b, float a){
		meter.setColor(r, g, b, a);
	}
	
	/**Find out the meter's capacity
	 * 
	 * @return a value from 0 to 1 representing the progress through the bar*/
	public final float getProgress(){
		return meter.getProgress();
	}
	
	@Override
	public final void setRotation(float angle) {
		super.setRotation(angle);
		// The angle is stored here and also passed straight on to the meter shape.
		this.meter.setRotation(angle);
	}
	
	/**Set the bar to show a given progress on it without animation
	 * 
	 * @param drawProgress a value from 0 to 1 describing the progress*/
	public final void setProgress(float drawProgress){
		meter.setProgress(drawProgress);
	}
	
	/**Clear the bar's contents instantly with no animation*/
	public final void clear(){
		// The meter is cleared by setSlowSpeed rather than by setting the progress to 0.
		meter.setSlowSpeed();
	}
	
	/**Add an amount of progress to the current amount
	 * 
	 * @param progress a value between 0 and 1 to add
	 * <p> a negative value can be used instead to clear progress*/
	public final void addProgress(float progress){
		// Progress is added through setDelay. A negative amount clears progress.
		meter.setDelay(progress);
	}	
	
	/**Animate the bar to fill to a given progress*/
	public final void animateTo(float progress){
		// animateTo passes the target to setMaxShift, and the fill moves there over time.
		meter.setMaxShift(progress);
	}
	
	public final void flash(){
		meter.startAnimation();
	}

	/**Check if there is an animation in progress
	 * 
	 * @return true if an animation is active*/
	public final boolean isAnimating(){
		return meter.isAnimating();
	}
}
