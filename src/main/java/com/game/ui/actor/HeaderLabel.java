/*
 * Text actor whose act replaces the base font scale with 0.40 of it; speed 1 gives 0.012.
 */
package com.game.ui.actor;

import com.app.repository.Repository;

public final class HeaderLabel extends TextActor{
	public HeaderLabel(Repository rep,String text){
		super(rep,text);
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		font.setScale(0.40f * delta * 0.03f);
	}
}
