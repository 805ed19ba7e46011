/*
 * Builds a level in two passes. First, subclass hooks create one row per slot and fill it with
 * entity triplets, passing each row's height to the next createRow call. Then each row's
 * parameters become a 75-unit terrain column of 31 height samples, with edge angles, a strip mesh
 * and a banded gradient mesh. addObject drops types that applyConfig left disabled.
 */
package com.pelvoro.level;

import com.app.math.NoiseTable;
import com.app.math.Spline;
import com.app.view.EntitySpawner;
import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.entity.EntityType;
import com.pelvoro.world.Progression;

public abstract class LevelBuilder {
	protected String levelName;
	protected boolean mirrored;
	protected EntitySpawner entities;
	protected boolean[] enabledTypes;

	public LevelBuilder(EntitySpawner entities) {
		this.entities = entities;
		// Every type starts disabled, so addObject adds nothing until applyConfig has run.
		enabledTypes = new boolean[EntityType.values().length];
		for (int i = 0; i < enabledTypes.length; i++) {
			enabledTypes[i] = false;
		}
	}

	public final String getName() {
		return levelName;
	}

	public final void applyConfig(Progression progression) {
		mirrored = progression.isWaterUnlocked();
		for (int i = 0; i < enabledTypes.length; i++) {
			EntityType type = EntityType.values()[i];
			// A type is enabled only when the spawner has a group for it and progression has
			// unlocked it.
			enabledTypes[i] = entities.getGroup(type.ordinal()) != null && progression.isUnlocked(type);
		}
		levelName = progression.getHint(progression.getLevel());
	}

	public final void generate(LevelSegmentManager segments, int total) {
		// With total 5, row 0 is the start row, rows 1 to 3 are middle rows, row 4 is the end row
		// and row 5 is a trailing row with no entities, so slotCount becomes 6. Inside the loop,
		// fillRow reaches rows 0 to total-3.
		total = Math.max(2, total);
		Entity prev = createRow(segments, 0, 10);
		addStartRow(prev);
		for (int i = 1; i < total - 1; i++) {
			fillRow(prev);
			prev = createRow(segments, i, prev.height);
			addMiddleRow(prev);
		}
		prev = createRow(segments, total - 1, prev.height);
		addEndRow(prev);
		prev = createRow(segments, total, prev.height);
		prev.height = 10;
		prev.length = 37.5f;
		prev.rightOffset = prev.middleOffset = prev.leftOffset = MathUtils.random(0.5f, 1f);
		prev.roughness = MathUtils.random(0.25f, 1f);

		segments.slotCount = total + 1;
		int c;
		for (c = 0; c < segments.slotCount; c++) {
			final Entity params = segments.slots[c];
			final TerrainModel column = segments.columns[c];
			final float left = params.y, right = params.height;
			final float a1 = params.length, a2 = params.leftOffset, a3 = params.middleOffset, a4 = params.rightOffset;
			final float roughness = params.roughness;
			final boolean floored = params.hasWater;

			column.origin = c * 75f;
			for (short i = 0; i <= 30; i++) {
				final float x = i * 2.5f, t = i / 30f;
				NoiseTable table = column.scratch;
				// Each octave's amplitude is the previous one times half the roughness, so
				// roughness 1 gives 1, 0.5, 0.25 and 0.125.
				float time = x / 100, decay = 0.5f * roughness;
				float y = 0, octave = 1, amplitude = 1;
				// gradient noise summed over octaves 1, 2, 4 and 8
				while (octave <= 8) {
					final float pos = octave * time;
					final float floor = MathUtils.floor(pos);
					// x is at most 75, so pos is at most 6 and the index stays below 100.
					final float g0 = table.values[(int) floor % 100];
					final float g1 = table.values[(int) (1 + floor) % 100];
					final float frac = pos - floor;
					// Quintic fade 6f^5 - 15f^4 + 10f^3, which is flat at both ends of each cell.
					final float fade = frac * (6 * frac * frac * frac * frac) + (10 * frac * frac * frac - 15 * frac * frac * frac * frac);
					y += (fade * ((frac - 1) * g1) + g0 * frac * (1 - fade)) * amplitude;
					octave *= 2;
					amplitude *= decay;
				}
				float value = Spline.evaluate(a1, a2, 12.502501f, x)
				    + Spline.evaluate(a1, a3, 37.5f, x)
				    + Spline.evaluate(a1, a4, 62.505f, x) + y;
				// dome is positive only for t between 1/22 and 21/22, and it is 1 at the middle.
				// The spline and noise bump therefore vanishes at the ends, so sample 0 is
				// max(0.5, left) and sample 30 is max(0.5, right).
				float ramp = 1 - t, spawn = 2.2f * t - 1.1f;
				float dome = Math.max(0, 1 - spawn * spawn);
				value = Math.max(0.5f, value * dome + ramp * left + t * right);
				column.heights[i] = value;
			}

			for (int i = 0; i < 30; i++) {
				final float max = column.heights[i], may = column.heights[i + 1];
				// Angle in degrees (57.295776 is 180/pi) of the arctangent of the height change.
				// slopes keeps the mean height of the slice, which the band choice below reads.
				column.lowerEdges[i] = MathUtils.atan(may - max) * 57.295776f;
				column.slopes[i] = (max + may) / 2;
			}

			if (floored) {
				// The water level copies sample 1 or 2 at random; without water it is 0.
				column.floor = column.heights[MathUtils.random(1, 2)];
			} else {
				column.floor = 0;
			}

			for (int i = 0; i < 30; i++) {
				final float max = Math.max(column.floor, column.heights[i]), may = Math.max(column.floor, column.heights[i + 1]);
				column.upperEdges[i] = MathUtils.atan(may - max) * 57.295776f;
			}

			for (short i = 0, vi = 0; i <= 30; i++, vi += 2) {
				// Each sample gets a bottom vertex at y = -2 and a surface vertex, with texture
				// coordinates scaled by the theme over the strip height y + 2. The twelve floats
				// fill exactly vertices vi and vi+1 only when terrainStride is 6.
				final float x = column.origin + i * 2.5f, y = column.heights[i], may = 2 + y;
				column.vertexData[(vi * column.terrainStride) + 0] = x;
				column.vertexData[(vi * column.terrainStride) + 1] = -2;
				column.vertexData[(vi * column.terrainStride) + 2] = x * column.theme.scaleA;
				column.vertexData[(vi * column.terrainStride) + 3] = -may * column.theme.stepA * 0.5f;
				column.vertexData[(vi * column.terrainStride) + 4] = x * column.theme.scaleB;
				column.vertexData[(vi * column.terrainStride) + 5] = may * column.theme.stepB;
				column.vertexData[(vi * column.terrainStride) + 6] = x;
				column.vertexData[(vi * column.terrainStride) + 7] = y;
				column.vertexData[(vi * column.terrainStride) + 8] = x * column.theme.scaleA;
				column.vertexData[(vi * column.terrainStride) + 9] = may * column.theme.stepA * 0.5f;
				column.vertexData[(vi * column.terrainStride) + 10] = x * column.theme.scaleB;
				column.vertexData[(vi * column.terrainStride) + 11] = 0;
			}
			column.terrainMesh.vertices.setVertices(column.vertexData, column.vertexData.length);

			final float a = 0.25f;
			short vi = 0, ii = 0;
			int lt = 0, lt_temp = 0;
			float lt_step = 0, lt_temp_step = 0;
			for (short i = 0; i <= 30; i++) {
				float x = column.origin + i * 2.5f, y = column.heights[i];
				final float slope = column.slopes[Math.min(29, i)];
				// pick the texture band from the average height of the slice
				if (slope < column.floor - a) {
					lt_temp = 0;
					lt_temp_step = 0;
				} else if (slope < 16) {
					lt_temp = 1;
					lt_temp_step = -a;
				} else if (slope < 26) {
					lt_temp = 2;
					lt_temp_step = -a * 2;
				} else {
					lt_temp = 3;
					lt_temp_step = -a * 3;
				}
				if (ii == 0) {
					lt = lt_temp;
					lt_step = lt_temp_step;
				}

				column.gradientVertices[column.gradientStride * vi + 0] = x;
				// Each pair spans from 0.25 below to 0.75 above the surface, measured in stepC. It
				// carries the previous sample's band, so a new band first shows on the duplicate
				// pair below.
				column.gradientVertices[column.gradientStride * vi + 1] = y - column.theme.stepC * a;
				column.gradientVertices[column.gradientStride * vi + 2] = column.theme.scaleC * x;
				column.gradientVertices[column.gradientStride * vi + 3] = lt_step;
				column.gradientVertices[column.gradientStride * vi + 4] = x;
				column.gradientVertices[column.gradientStride * vi + 5] = y + column.theme.stepC * 0.75f;
				column.gradientVertices[column.gradientStride * vi + 6] = column.theme.scaleC * x;
				column.gradientVertices[column.gradientStride * vi + 7] = lt_step - 0.2f;
				column.gradientIndices[ii] = vi;
				column.gradientIndices[ii + 1] = (short) (vi + 1);
				vi += 2;
				ii += 2;
				// When the band changes, four indices form degenerate triangles that link the
				// strip to a copy of this pair carrying the new band's v. The top vertex is
				// lowered by 0.25 before copying, so both copies match. With no changes, 31
				// samples give 62 indices.
				if (lt != lt_temp && i < 30) {
					column.gradientIndices[ii] = column.gradientIndices[ii - 1];
					column.gradientIndices[ii + 1] = vi;
					column.gradientIndices[ii + 2] = vi;
					column.gradientIndices[ii + 3] = (short) (vi + 1);
					column.gradientVertices[column.gradientStride * (vi - 2) + 5] -= a;
					System.arraycopy(column.gradientVertices, (vi - 2) * column.gradientStride, column.gradientVertices, vi * column.gradientStride, column.gradientStride * 2);
					column.gradientVertices[column.gradientStride * vi + 3] = lt_temp_step;
					column.gradientVertices[column.gradientStride * vi + 7] = lt_temp_step - 0.2f;
					vi += 2;
					ii += 4;
				}
				lt = lt_temp;
				lt_step = lt_temp_step;
			}
			column.gradientMesh.setVertices(column.gradientVertices, column.gradientStride * vi);
			column.gradientMesh.setIndices(column.gradientIndices, ii);
		}

		for (c = 0; c < segments.slotCount; c++) {
			TerrainModel terrainHere = segments.columns[c];
			// Each column's last edge angle takes the next column's first angle; the final column
			// wraps around to column 0.
			TerrainModel terrainNext = segments.columns[(c + 1) % segments.slotCount];
			float temp = terrainNext.lowerEdges[0];
			terrainHere.upperEdges[30] = terrainHere.lowerEdges[30] = temp;
		}
	}

	protected abstract void addStartRow(Entity prev);

	protected abstract Entity createRow(LevelSegmentManager segments, int c, float initHeight);

	protected abstract void fillRow(Entity prev);

	protected final void spawnStars(Entity prev, int y, int i) {
		// With i = 5, step is 5.8 and f runs 2.9, 8.7, 14.5, 20.3, 26.1, which round to slices 3,
		// 9, 15, 20 and 26. An i of 0 makes the step infinite, so no stars are added.
		float step = Math.max(1, 29f / i);
		for (float f = step / 2; f < 30 - step / 2; f += step) {
			this.addObject(prev, EntityType.TYPE_STAR, Math.round(f), y);
		}
	}

	protected final void spawnWavyStars(Entity prev, int y, int i, float spacing, float waviness) {
		float step = Math.max(1, 29f / i);
		float min = step / 2, max = 30 - min;
		for (float f = min; f < max; f += step) {
			this.addObject(prev, EntityType.TYPE_STAR, Math.round(f),
			    Math.round(MathUtils.sin(6.2831855f * waviness * ((f - min) / (max - min))) * spacing) + y);
		}
	}

	protected final void spawnObjects(Entity prev, EntityType type, int count) {
		for (int q = 0; q < count; q++) {
			// The slice is random in 0..29. Unlisted types get y 0, and falling rocks rise by a
			// third of the slice, so slice 29 gives 19..21.
			int slice = 30 - MathUtils.random(1, 30);
			int constrainedY = 0;
			if (type == EntityType.TYPE_BLUEBIRD) {
				constrainedY = MathUtils.random(2, 10);
			} else if (type == EntityType.TYPE_WOODPECKER) {
				constrainedY = MathUtils.random(2, 6);
			} else if (type == EntityType.TYPE_FIREBALL) {
				constrainedY = MathUtils.random(2, 9);
			} else if (type == EntityType.TYPE_FALLING_ROCK) {
				constrainedY = MathUtils.random(10, 12) + slice / 3;
			}
			addObject(prev, type, slice, constrainedY);
		}
	}

	protected final void addObject(Entity prev, EntityType type, int slice, int constrainedY) {
		if (!enabledTypes[type.ordinal()]) {
			return;
		}
		if (allowsStacking(type)) {
			// Entries are triplets of type ordinal, slice and y. A conflicting entry at the same
			// slice and y is retyped in place instead of being appended.
			for (int j = 0; j < prev.count * 3; j += 3) {
				int type_i = prev.data[j];
				if (conflictsWith(EntityType.values()[type_i]) && prev.data[j + 1] == slice && prev.data[j + 2] == constrainedY) {
					prev.data[j] = type.ordinal();
					return;
				}
			}
		}
		prev.data[prev.count * 3] = type.ordinal();
		prev.data[prev.count * 3 + 1] = slice;
		prev.data[prev.count * 3 + 2] = constrainedY;
		prev.count++;
	}

	protected abstract boolean allowsStacking(EntityType type);

	protected abstract boolean conflictsWith(EntityType type);

	protected abstract void addEndRow(Entity prev);

	protected abstract void addMiddleRow(Entity prev);

	protected final void spawnAngryMoles(Entity prev) {
		for (int j = 0; j < prev.count * 3; j += 3) {
			// Each molehill has a one-in-two chance of getting an angry mole at its spot. Whether
			// the mole is appended or replaces the molehill depends on allowsStacking and
			// conflictsWith.
			if (prev.data[j] == EntityType.TYPE_MOLEHILL.ordinal() && MathUtils.random(0f, 1f) <= 0.5f) {
				this.addObject(prev, EntityType.TYPE_ANGRY_MOLE, prev.data[j + 1], prev.data[j + 2]);
			}
		}
	}
}
