/*
 * Text actor whose act replaces the base font scale with 0.375 of it; speed 1 gives 0.01125.
 */
package com.game.ui.actor;

import com.app.repository.Repository;

public final class FooterLabel extends TextActor{
	public FooterLabel(Repository rep,String text){
		super(rep,text);
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		font.setScale(0.375f * delta * 0.03f);
	}
}
