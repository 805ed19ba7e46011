package com.pelvoro.overlay;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.pelvoro.SoundId;
import com.pelvoro.widgets.FrameAnimState;
import com.pelvoro.widgets.FrameWidget;
import com.app.repository.Repository;
import com.game.ui.actor.BaseActor;
import com.ui.effect.EffectGroup;
import com.almevia.AdaptiveViewport;

/**
 * Base for modal popups drawn inside a FrameWidget. The frame is always the first effect added, so
 * effect index 0 is the frame and content starts at index 1.
 */
public abstract class PopupMenu extends EffectGroup
{
	/* protected data */
	protected FrameWidget frame;

	protected PopupMenu(Repository repository, AdaptiveViewport viewport, FrameWidget frameWidget)
	{
		super(repository, viewport);

		/* add the frame widget to the effect group */
		this.frame = (FrameWidget)addEffect(frameWidget);
	}

	@Override
	public final void start()
	{
		// Captured before the state change so the popup sound plays only when the popup was not
		// already open.
		boolean wasOpen = frame.state == FrameAnimState.OPEN;

		/* request opening animation */
		if (frame.state != FrameAnimState.OPEN) {
			frame.animTime = 0.f;
			frame.state = FrameAnimState.OPENING;

			/* restart the flash effect */
			frame.flash.renderer.start();
		}

		/* play the activation sound */
		if (!wasOpen)
			audio.playSound(SoundId.MENU_POPUP, 1.f);

		super.start();
	}

	@Override
	protected void update(float elapsedTime)
	{

	}

	@Override
	protected final void renderEffects(SpriteBatch batch, float elapsedTime)
	{
		/* get display opacity */
		float opacity = frame.scale*(progress);

		/* draw the frame */
		frame.setScale(progress);
		frame.draw(batch, elapsedTime);

		/* only draw if there is any opacity left */
		if (opacity > 0.f) {
			// Starts at 1 because index 0 is the frame, which is drawn separately above at full
			// progress scale.
			for(int i = 1; i < effects.size; ++ i) {
				BaseActor effect = (BaseActor) effects.get(i);

				if (effect.isActive()) {
					effect.setScale(opacity);
					effect.draw(batch, elapsedTime);
				}
			}
		}
	}

	@Override
	public void show()
	{

		// Jumps straight to the fully open state without animating. The frame is scaled to 1 and
		// advanced by 1 second so it lands on its final look.
		frame.state = FrameAnimState.OPEN;
		frame.scale = 1.f;
		frame.animTime = 1.f;
		frame.frame.setScale(1.f);
		frame.frame.act(1.f);

		super.show();
	}

	@Override
	public void deactivate()
	{

		/* request closing animation */
		if (frame.state != FrameAnimState.CLOSED) {
			// Only restarts the exit animation when the frame is not already closed, so closing an
			// already closed popup leaves its state alone.
			frame.exitTime = 0.f;
			frame.state = FrameAnimState.CLOSING;
		}

		super.deactivate();
	}

	@Override
	public void reset()
	{
		/* reset the state for the next invocation */
		frame.state = FrameAnimState.CLOSED;
		frame.scale = 0.f;

		super.reset();
	}

	/**
	 * Touch handlers use this to ignore input while scale is still zero.
	 */
	protected final boolean isVisible()
	{
		/* check if the animation is in a visible state */
		return this.frame.scale > 0.f;
	}

	/**
	 * Layout anchors in frame units. Children placed at these Y offsets sit just inside the top
	 * and bottom edges of the frame.
	 */
	protected final float getTopY() { return frame.getHeight() / 2.f - 1.9499999f; }
	protected final float getBottomY() { return -frame.getHeight()/2.f + 3.3f + 1.3f; }
}
