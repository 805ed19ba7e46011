/*
 * Maps each 1-based PatternType value to a case number from 1 to 6 for the switch in addMiddleRow.
 * Each assignment is in its own try, so a NoSuchFieldError for one constant is swallowed and
 * leaves that entry 0, which the switch sends to default.
 */
package com.pelvoro.level;

final class PatternTypeMap {

	static final int[] patternOrdinals = new int[PatternType.values().length];

	static {
		try {
			patternOrdinals[PatternType.PATTERN_1 - 1] = 1;
		}
		catch (NoSuchFieldError ex) {}

		try {
			patternOrdinals[PatternType.PATTERN_2 - 1] = 2;
		}
		catch (NoSuchFieldError ex) {}

		try {
			patternOrdinals[PatternType.PATTERN_3 - 1] = 3;
		}
		catch (NoSuchFieldError ex) {}

		try {
			patternOrdinals[PatternType.PATTERN_4 - 1] = 4;
		}
		catch (NoSuchFieldError ex) {}

		try {
			patternOrdinals[PatternType.PATTERN_5 - 1] = 5;
		}
		catch (NoSuchFieldError ex) {}

		try {
			patternOrdinals[PatternType.PATTERN_6 - 1] = 6;
		}
		catch (NoSuchFieldError ex) {}
	}
}
