/*
 * Text actor whose act sets again the same 0.03-times-speed font scale that TextActor.act applies.
 */
package com.game.ui.actor;

import com.app.repository.Repository;

public final class CaptionLabel extends TextActor{
	public CaptionLabel(Repository rep,String text){
		super(rep,text);
	}

	@Override
	public final void act(float speed) {
		super.act(speed);
		font.setScale((0.03f * speed));
	}
}
