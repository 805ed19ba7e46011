package com.game.ui.actor;

import com.badlogic.gdx.graphics.Texture;
import com.almevia.ParticleLoader;
import com.brirerel.ExpandingBar;
import com.brirerel.GradientRect;

/**Actor to create a label that increments after value changes*/
public final class DigitDisplay extends GroupActor{
	private int value=-1,digitCount;
	private float startX,digitWidth,height;
	private GradientRect background;
	private BarActor backgroundActor;
	private ExpandingBar[] digits;
	private BarActor[]digitActors;
	
	/**Create an empty display with 8 digits
	 * 
	 * @param image the image for the digits
	 * @param size the desired size in pixels*/
	public DigitDisplay(Texture image, float size){
		this(image,size,(byte)0);
	}
	
	private DigitDisplay(Texture image, float size, byte ignored){
		super(size);
		startX = -size * 0.15f;
		digitCount = 8;
		// This local width is what each digit bar gets. The field set below takes 8 * size for the
		// whole display instead.
		float digitWidth = (image.getWidth() * size) / (image.getHeight() * 0.10f);
		this.digitWidth = digitCount * size;
		this.height = 2 * size;
		background = new GradientRect(ParticleLoader.getFallbackTexture(), this.digitWidth, 2 * size);
		background.setColor(0,0,0,0.65f);
		backgroundActor = (BarActor) addChild(new BarActor(background));
		digits = new ExpandingBar[digitCount];
		digitActors = new BarActor[digitCount];
		for(int x=0;x<digitCount;x++){
			digits[x] = new ExpandingBar(image,digitWidth,size);
			// Digits are spaced one size apart and start half the display width left of centre,
			// moved by startX (-0.15 * size).
			digitActors[x] = (BarActor) addChildAt(new BarActor(digits[x]), startX - this.digitWidth / 2 + x * size, 0);
		}
	}
	
	@Override
	public final float getWidth(){return digitWidth;}
	@Override
	public final void setColor(float r, float g, float b, float a){
		// Only the background takes the color. The digit bars keep their own.
		this.backgroundActor.setBarColor(r, g, b, a);
	}
	/**Update all the digits to match the new value
	 * 
	 * @param value the new value to display*/
	public final void setValue(int value){
		this.value = value;
		int divider = 1,digit;
		for(int c=digitCount-1;c>=0;c--){
			ExpandingBar bar = digits[c];
			// The first pass takes value % 10. The next divides by 10 and takes % 100, so the
			// digits above the lowest two do not come out as single digits.
			digit = value % (divider * 10);
			if(digit != bar.index){
				//Transition to new value
				bar.startValue = bar.currentValue;
				// A digit that goes down rolls forward through 9, so 8 to 2 moves by (2 + 10 - 8)
				// = 6 steps of 0.10.
				if(digit < bar.index)
					bar.endValue += ((digit + 10) - bar.index) * 0.10f;
				else bar.endValue += (digit - bar.index) * 0.10f;
				// The index is stored so a repeated value starts no new transition.
				bar.index = digit;
				bar.progress = 0;
			}
			value /= divider * 10;
		}
	}
	@Override
	public final float getHeight(){return height;}
	/**Instantly end all of the active digit transitions*/
	public final void settle(){
		for(int c=digitCount-1;c>=0;c--){
			this.digits[c].finish();
		}
	}
}
