/*
 * Holds the live level: the current terrain column, pooled bodies, actor updaters and water.
 * Drawing is split into mesh layers through StripPainter and sprite passes through SpriteBatch,
 * and each pass skips whatever is absent.
 */
package com.pelvoro.level;

import com.app.painter.StripPainter;
import com.app.repository.Repository;
import com.app.view.EntitySpawner;
import com.app.view.ViewSlot;
import com.app.view.Viewable;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.pelvoro.entity.Actor;
import com.pelvoro.entity.Obstacle;
import com.pelvoro.entity.Water;

public final class World {

	public TerrainModel terrain;
	EntitySpawner spawner;
	public Array bodies = new Array();
	Array updaters = new Array();
	public float time = 0;
	float accumulator = 0;
	public Water water;

	public World(Repository repository) {
		this.water = new Water(repository);
	}

	private void clearBodies() {
		// Each body goes back to the pool of the spawner group that matches its node ordinal. Null
		// entries and bodies without a group are simply dropped when the list is cleared.
		for (int i = 0; i < bodies.size; i++) {
			Viewable body = (Viewable) bodies.get(i);
			if (body != null) {
				ViewSlot group = spawner.getGroup(body.getNode().ordinal());
				if (group != null) {
					group.pool.free(body);
				}
			}
		}
		bodies.clear();
		updaters.clear();
	}

	public final void reset() {
		clearBodies();
		terrain = null;
		water.clearVertices();
	}

	public final void setup(EntitySpawner spawner, ThemeBase theme) {
		if (spawner != null) {
			// This runs before the spawner is replaced, so bodies return to the previous spawner's
			// pools.
			clearBodies();
		}
		this.spawner = spawner;
		this.water.theme = theme;
	}

	public final void drawBaseLayer(StripPainter painter) {
		if (terrain == null) {
			return;
		}
		// The terrain strip is drawn with two textures; the banded gradient mesh uses one.
		painter.drawOpaque(painter.kindDual, terrain.terrainMesh, terrain.theme.mainRegion, terrain.theme.leftRegion);
		painter.drawTextured(painter.kindDual, terrain.gradientMesh, terrain.theme.rightRegion);
	}

	public final void drawBase(SpriteBatch batch, float delta) {
		water.draw(batch, delta);
	}

	public final void update(LevelSegmentManager segments) {
		// Actors advance by a fixed 1/60 step on every call, whatever the frame time.
		float step = 1f / 60;
		for (int i = 0; i < updaters.size; i++) {
			((Actor) updaters.get(i)).updateMovement(segments, step);
		}
	}

	public final void drawDetailLayer(StripPainter painter) {
		if (water.vertexCount > 0) {
			painter.drawBlended(painter.kindDual, water.mesh, water.theme.topRegion, water.theme.bottomRegion);
		}
	}

	public final void drawDetail(SpriteBatch batch, float delta) {
		for (int i = 0; i < bodies.size; i++) {
			((Obstacle) bodies.get(i)).draw(batch, delta);
		}
	}
}
