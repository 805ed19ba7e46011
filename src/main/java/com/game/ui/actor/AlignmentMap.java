package com.game.ui.actor;

import com.badlogic.gdx.graphics.g2d.HAlignment;

/**Mapping from alignment values to the cases used when positioning text*/
final class AlignmentMap {
	/**Map field for comparing ordinal values with integers*/
	static final int[] alignmentOrdinals = 
       		new int[HAlignment.values().length];
	static {
		try {
			// Each entry is set in its own try, so a missing field leaves that slot at 0 and the
			// others are still filled.
			alignmentOrdinals[HAlignment.CENTER - 1] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			alignmentOrdinals[HAlignment.LEFT - 1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			alignmentOrdinals[HAlignment.RIGHT - 1] = 3;
		} catch (NoSuchFieldError e) {}
      }
}
