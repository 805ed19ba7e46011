package com.pelvoro.level;

import com.app.repository.Repository;
import com.app.view.ViewSlot;
import com.app.view.Viewable;
import com.pelvoro.entity.Actor;
import com.pelvoro.entity.Obstacle;
import com.pelvoro.entity.Water;

public final class LevelSegmentManager {

	/**
	 * Starts below any valid index so the first update always refills both worlds.
	 */
	public int currentSegment = -2;
	public Repository assets;
	public CameraController cameraController;
	public SceneRenderer sceneRenderer;
	public World current;
	public World next;
	Entity[] slots;
	public TerrainModel[] columns;
	int slotCount;

	public LevelSegmentManager(Repository assets) {

		this.assets = assets;

		cameraController = new CameraController();
		sceneRenderer = new SceneRenderer(cameraController);
		current = new World(assets);
		next = new World(assets);

		// Fixed capacity of 21 segments; slotCount caps which of them are in use.
		slots = new Entity[21];
		columns = new TerrainModel[21];

		for (int i=0;i<21;++i) {
			slots[i] = new Entity();
			columns[i] = new TerrainModel(assets);
		}
	}

	private void fillSegment(World segment, int index) {

		// Out-of-range indices, including index+1 past the end, leave an empty world.
		if (index < 0 || index >= slotCount) {
			segment.reset();
			return;
		}

		// PREPARE ENVIRONMENT

		Entity entity = slots[index];
		TerrainModel terrain = columns[index];

		segment.reset();
		segment.terrain = terrain;
		segment.time = terrain.origin;
		// Each segment spans 75 world units; accumulator marks where the next one begins.
		segment.accumulator = terrain.origin + 75.0F;

		// FILL BACKGROUND

		Water water = segment.water;
		water.clearVertices();
		water.waveHeight = terrain.floor;

		// Water thinner than 0.1 is skipped entirely, mesh and body left as reset.
		if (!(water.waveHeight < 0.1f)) {

			water.body.active = true;

			boolean inWater = false;
			short nextIndex = 0;
			short indexCount = 0;

			// these track the leftmost and rightmost column indices
			// in the terrain below the water level
			int left = -1, right = -1;

			for (int x=0;x<30;++x) {

				float height = terrain.heights[x];

				// water level is under terrain
				if (height > water.waveHeight)
					continue;

				if (left == -1)
					left = x;

				float cx = terrain.columnX(x);
				// Minimum depth of 0.5 so a column at the surface still has visible height.
				float ch = Math.max(0.5f, water.waveHeight - height);

				// first column of a run: extend it one column to the left
				// and join it to the previous run
				if (!inWater) {
					cx -= 2.5F;
					if (indexCount > 0) {
						// Repeats the previous index and the new start to stitch separate runs
						// into one strip with degenerate triangles.
						water.indices[indexCount] = water.indices[indexCount - 1];
						water.indices[indexCount + 1] = nextIndex;
						indexCount += 2;
					}
				}

				// set we are in the water
				inWater = true;

				// if the next column is at or above the water level, this is
				// the last column of the run: extend it one column to the right
				if (terrain.heights[x + 1] >= water.waveHeight) {
					cx += 2.5F;
					inWater = false;
				}

				// store each column
				water.vertices[water.stride * nextIndex + 0] = cx;
				water.vertices[water.stride * nextIndex + 1] = water.waveHeight;
				water.vertices[water.stride * nextIndex + 2] = water.theme.scaleD * cx;
				water.vertices[water.stride * nextIndex + 3] = 0.0F;
				water.vertices[water.stride * nextIndex + 4] = water.theme.scaleE * cx;
				water.vertices[water.stride * nextIndex + 5] = 0.0F;

				water.vertices[water.stride * nextIndex + 6] = cx;
				water.vertices[water.stride * nextIndex + 7] = height;
				water.vertices[water.stride * nextIndex + 8] = water.theme.scaleD * cx;
				water.vertices[water.stride * nextIndex + 9] = water.theme.stepD * ch;
				water.vertices[water.stride * nextIndex + 10] = water.theme.scaleE * cx;
				water.vertices[water.stride * nextIndex + 11] = water.theme.stepE * ch;

				// two vertices per column, forming a strip
				water.indices[indexCount] = nextIndex;
				water.indices[indexCount + 1] = (short) (nextIndex + 1);

				indexCount += 2;
				nextIndex += 2;

				right = x;
			}

			// Left and right stay -1 if no column is under water, and columnX then gets -1.
			float left_x = terrain.columnX(left);
			float right_x = terrain.columnX(right);

			water.body.minY = left_x;
			water.body.maxY = right_x;
			water.body.radius = (right_x - left_x) / 2.0F;
			water.body.position.set(left_x + water.body.radius, water.waveHeight);

			water.mesh.setIndices(water.indices, indexCount);
			water.mesh.setVertices(water.vertices, water.stride * nextIndex);
			water.vertexCount = nextIndex;
		}

		// LEVEL

		for (int i=0;i<entity.count * 3;i += 3) {

			// the first value is a tag selecting the object pool
			int tag = entity.data[i];

			// these are the column and row specified in the level structure
			int entityX = entity.data[i + 1];
			int entityY = entity.data[i + 2];

			ViewSlot slot = segment.spawner.getGroup(tag);
			Viewable instance;

			if (slot == null)
				instance = null;
			else {
				// no instances left? populate more!
				if (slot.pool.size == 0) {

					int instances = 8;

					if (slot.fresh) {
						// A fresh slot grows by its factory spacing on its first empty pool;
						// afterwards always by 8.
						instances = slot.factory.getSpacing(slot.key);
					}

					slot.fresh = false;

					for (int j=0;j<instances;++j)
						slot.pool.add(slot.factory.createView(slot.key));
				}

				instance = slot.pool.obtain();
			}

			// Cast and getLayer assume a registered tag; a missing slot gives a null instance
			// here.
			Obstacle actor = (Obstacle) instance;

			// Cells are 2.5 units wide, centred: column 4 gives (4.5 * 2.5) = 11.25 past the
			// origin.
			float x = (entityX + 0.5F) * 2.5F + segment.terrain.origin;

			TerrainModel t = segment.terrain;

			float offsetY = (entityY + 0.5F) * 2.5F;
			float y = 0;

			switch (LayerTypeMap.layerOrdinals[actor.getLayer() - 1]) {
				case 1:
					y = t.slopes[entityX] + offsetY;
					break;
				case 2:
					y = Math.max(t.floor, t.slopes[entityX]) + offsetY;
					break;
				case 3:
					// Hangs from the water surface: offset below floor - 0.5, but no lower than
					// just above the terrain edge.
					y = Math.max(Math.min(t.floor - 0.5F, t.slopes[entityX] + 0.5F), t.floor - 0.5F - offsetY);
					break;
				default:
					break;
			}

			actor.setPosition(x, y, t.lowerEdges[entityX]);
			actor.getHitbox().setActive(true);

			segment.bodies.add(actor);

			if (actor instanceof Actor)
				segment.updaters.add((Actor) actor);
		}
	}

	public final World segmentAt(float time) {

		float f = current.accumulator;

		// Once the time reaches the end of the current segment, objects belong to the next one.
		if (f <= time)
			return next;

		return current;
	}

	public final void update() {

		// Segment index from the view's left edge in 75-unit steps, e.g. 160 gives index 2, so the
		// cow's segment, drawn and collided, stays the current one.
		int index = (int) (cameraController.getLeft() / 75.0F);

		if (index != currentSegment) {

			if (index == currentSegment + 1) {

				// switch worlds and load next one
				World tmp = current;
				// Swapping keeps the already filled world and refills only the new next one.
				current = next;
				next = tmp;
				fillSegment(next, index + 1);
			}
			else {

				// player skipped segments, re-fill both
				fillSegment(current, index);
				fillSegment(next, index + 1);
			}

			currentSegment = index;
		}
	}
}
