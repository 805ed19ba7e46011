package com.game.ui.actor;

/**Mapping from alignment values to the cases used when positioning text*/
final class AlignmentMap {
	/**Map field for comparing ordinal values with integers*/
	static final int[] alignmentOrdinals = 
       		new int[com.badlogic.gdx.graphics.g2d.HAlignment.values().length];
	static {
		try {
			// Each entry is set in its own try, so a missing field leaves that slot at 0 and the
			// others are still filled.
			alignmentOrdinals[com.badlogic.gdx.graphics.g2d.HAlignment.CENTER - 1] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			alignmentOrdinals[com.badlogic.gdx.graphics.g2d.HAlignment.LEFT - 1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			alignmentOrdinals[com.badlogic.gdx.graphics.g2d.HAlignment.RIGHT - 1] = 3;
		} catch (NoSuchFieldError e) {}
      }
}
