/*
 * Text actor whose act replaces the base font scale with half of it; speed 1 gives 0.015.
 */
package com.game.ui.actor;

import com.app.repository.Repository;

/**Actor to display ordinary captions*/
public final class BodyLabel extends TextActor{
	public BodyLabel(Repository rep,String text){
		super(rep,text);
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		font.setScale(0.50f * delta * 0.03f);
	}
}
