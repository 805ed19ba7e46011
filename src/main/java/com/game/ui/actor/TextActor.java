/*
 * Base for caption actors that hold a font from a Repository, a string and a horizontal alignment.
 * setPosition turns the alignment into alignedX, and draw renders the text wrapped to fontSize,
 * fading alpha by scale for that call only. act sets the font scale from speed.
 */
package com.game.ui.actor;

import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.HAlignment;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.NumberUtils;

public abstract class TextActor extends BaseActor{
	protected BitmapFont font;
	/**
	 * fontSize is the wrap width given to drawWrapped and returned as width; halfFontSize must
	 * stay half of it, as setFontSize keeps.
	 */
	private float fontSize = 20, halfFontSize = fontSize / 2.0f;
	protected int alignment =  HAlignment.CENTER;
	protected String text;
	protected float alignedX;
	
	public TextActor(Repository rep,String caption){
		super(2);
		this.text = caption;
		this.font = rep.obtainCache();
		// The subclass act runs here too, so its font scale is set before the first frame.
		act(1);
		setFontColor(1, 1, 0.9f, 1);
		// Computes alignedX for the default centre alignment.
		setPosition(0, 0);
	}

	@Override
	public final float getWidth() {
		return this.fontSize;
	}

	public final void setText(String text) {
		this.text = text;
	}

	@Override
	public void act(float speed) {
		super.act(speed);
		this.font.setScale((0.03f * speed));
	}
	
	@Override
	public final void setPosition(float x, float y){
		this.position.set(x,y);
		// Centre with fontSize 20 at x 100 gives alignedX 90, so the 20-wide box is centred; right
		// gives 80, ending at x.
		switch(AlignmentMap.alignmentOrdinals[alignment - 1]){
			case 1:this.alignedX = position.x - halfFontSize;break;
			case 2:this.alignedX = position.x;break;
			case 3:this.alignedX = position.x - this.fontSize;break;
		}
	}

	@Override
	public final void setColor(float r, float g, float b, float a) {}

	public final void setAlignment(int align) {
		this.alignment = align;
		this.setPosition(position.x, position.y);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha){
		super.draw(batch, parentAlpha);
		float textX = alignedX + offset.x * speed;
		// Raises the baseline by two thirds of the line height.
		float textY = position.y + offset.y * speed + font.data.lineHeight / 1.5f;
		BitmapFontCache cache = this.font.cache;
		Color _c = cache.color;
		
		{//convert font color to Java floats
			// The packed color holds red in the low byte and alpha in the high byte.
			int intBits = NumberUtils.floatToIntColor(cache.packedColor);
			_c.r = (intBits & 0xff) / 255f;
			_c.g = ((intBits >>> 8) & 0xff) / 255f;
			_c.b = ((intBits >>> 16) & 0xff) / 255f;
			_c.a = ((intBits >>> 24) & 0xff) / 255f;
		}
		
		// Alpha is restored after drawing so repeated draws do not compound the fade.
		float oldAlpha = _c.a;
		_c.a *= this.scale;
		this.font.setColor(_c);
		this.font.drawWrapped(batch,this.text,textX, textY, this.fontSize, alignment);
		_c.a = oldAlpha;
		this.font.setColor(_c);
	}
	
	public final void setFontColor(float r, float g, float b, float a){
		font.setColor(r, g, b, a);
	}
	
	@Override
	public final void setRotation(float rot) {}
	
	@Override
	public final float getHeight() {
		return this.font.data.lineHeight;
	}
	
	public final void setFontSize(float size){
		this.fontSize = size;
		this.halfFontSize = this.fontSize / 2;
		this.setPosition(position.x, position.y);
	}
}
