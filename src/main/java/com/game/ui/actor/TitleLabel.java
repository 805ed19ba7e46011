package com.game.ui.actor;

import com.app.repository.Repository;

/**Actor to draw large captions at the top of a screen*/
public final class TitleLabel extends TextActor{
	public TitleLabel(Repository rep,String text){
		super(rep,text);
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		// Title text is drawn at 0.70 of the base scale.
		font.setScale(0.70f * delta * 0.03f);
	}
}
