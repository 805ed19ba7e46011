package com.pelvoro.level;

/**
 * The middle-row patterns of {@link FlagPatternSpawner}, 1-based. The last three are lava
 * patterns, used only when mirrored.
 */
final class PatternType {
	static final int PATTERN_1 = 1;
	static final int PATTERN_2 = 2;
	static final int PATTERN_3 = 3;
	static final int PATTERN_4 = 4;
	static final int PATTERN_5 = 5;
	static final int PATTERN_6 = 6;

	/**
	 * A new array per call, in order: index i holds pattern i + 1.
	 */
	static int[] values() {
		return new int[] { PATTERN_1, PATTERN_2, PATTERN_3, PATTERN_4, PATTERN_5, PATTERN_6 };
	}

	private PatternType() {
	}
}
