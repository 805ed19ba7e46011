package com.pelvoro.level;

import com.pelvoro.entity.Layer;

final class LayerTypeMap {

	/**
	 * Maps each 1-based Layer value to its placement case in LevelSegmentManager: 1 on the
	 * terrain, 2 on the terrain or above the water, 3 under the water surface.
	 */
	static final int[] layerOrdinals = new int[Layer.values().length];

	static {
		// Indexed by layer value minus one, as Layer starts at 1; every layer gets a case, so no
		// entry stays 0.
		layerOrdinals[Layer.DEFAULT - 1] = 1;
		layerOrdinals[Layer.MAIN - 1] = 1;
		layerOrdinals[Layer.GROUND - 1] = 1;
		layerOrdinals[Layer.LOWER - 1] = 1;
		layerOrdinals[Layer.BACK - 1] = 1;
		layerOrdinals[Layer.UPPER - 1] = 2;
		layerOrdinals[Layer.FLYING - 1] = 2;
		layerOrdinals[Layer.FRONT - 1] = 2;
		layerOrdinals[Layer.MIDDLE - 1] = 3;
		layerOrdinals[Layer.JUMPING - 1] = 3;
	}
}
