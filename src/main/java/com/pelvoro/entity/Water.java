/*
 * Animates a water surface mesh whose vertex data sits in public fields. draw reads vertexCount,
 * waveHeight and theme, and theme must be set before any draw with vertices. Each frame, draw
 * rewrites the y of every second vertex as a sine wave plus any spreading splash started by onHit,
 * then uploads the array to the mesh. clearVertices empties the mesh and deactivates the collider.
 */
package com.pelvoro.entity;

import com.app.view.Node;
import com.app.math.MathHelper;
import com.app.repository.Repository;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.collision.BoundedCollider;
import com.pelvoro.collision.Collidable;
import com.pelvoro.gameplay.CowController;
import com.pelvoro.level.ThemeBase;

public final class Water implements Obstacle {
	public ThemeBase theme;
	public float waveHeight;
	public int vertexCount;
	private float impactX;
	private float elapsed;
	private float spread;
	private float duration;
	private boolean splashing = false;
	
	public Mesh mesh;
	public int stride;
	public float[] vertices;
	public short[] indices;
	public BoundedCollider body;
	
	public Water(Repository repository) {
		VertexAttribute[] attributes = {
			new VertexAttribute(1, 2, "a_position"),
			new VertexAttribute(16, 2, "a_texcoords1"),
			new VertexAttribute(16, 2, "a_texcoords2")
		};
		
		// The mesh holds up to 124 vertices and 124 indices and is added to the repository's mesh
		// list. Each vertex takes 6 floats, matching the three 2-component attributes.
		Mesh newMesh = new Mesh(false, 124, 124, attributes);
		repository.meshes.add(newMesh);
		mesh = newMesh;

		stride = 6;
		vertices = new float[mesh.getMaxVertices() * stride];
		indices = new short[mesh.getMaxIndices()];
		
		body = new BoundedCollider();
	}
	
	@Override
	public EntityType getType() {
		return EntityType.TYPE_WATER;
	}

	@Override
	public void setPosition(float x, float y, float angle) {
		splashing = false;
	}
	
	@Override
	public void draw(SpriteBatch batch, float delta) {
		if (vertexCount > 0) {
			// Animate the water's surface
			for (int i = 0; i < vertexCount * stride; i += stride * 2) {
				float time = CowController.cannonWidth + vertices[i];
				float wave = MathUtils.sin(time / theme.rightMargin) * theme.leftMargin;
				wave *= Math.min(1, (waveHeight - vertices[i + 7]) / 3);
	
				vertices[i + 1] = waveHeight + theme.leftMargin + wave;
			}
	
			// Create a simple splash when an object hits the water
			if (splashing) {
				elapsed += delta;
				if (elapsed >= duration) {
					splashing = false;
				} else {
					float range = elapsed * 10;
					// Two falloff peaks move outward from impactX at 10 units per second. blend
					// rises over the first second and falls to zero at duration; for example, at
					// 0.5 s of 2 it is 0.5 * 0.75 = 0.375.
					float blend = Math.min(1, elapsed / 1) * (1 - elapsed / duration);
					float splashLeft = impactX - range;
					float splashRight = impactX + range;
	
					for (int i = 0; i < vertexCount * stride; i += stride * 2) {
						float splashHeight = MathHelper.falloff(12, spread, splashLeft, vertices[i]);
						splashHeight += MathHelper.falloff(12, spread, splashRight, vertices[i]);
						splashHeight = Math.max(0, splashHeight);
						splashHeight *= Math.min(1, (waveHeight - vertices[i + 7]) / 3);
	
						vertices[i + 1] += splashHeight * blend;
					}
				}
			}
			
			mesh.setVertices(vertices, vertexCount * stride);
		}
	}

	@Override
	public final void onHit(Obstacle other) {
		splashing = true;
		impactX = other.getHitbox().getBounds().x;
		elapsed = 0;
		spread = 4;
		duration = 2;
		// A bubble cow makes a narrower splash (spread 3) that lasts half as long (1 second).
		if (other instanceof AbstractCow && ((AbstractCow)other).isBubble()) {
			spread *= 0.75f;
			duration *= 0.5f;
		}
	}

	@Override
	public final int getLayer() {
		return Layer.LOWER;
	}

	@Override
	public Collidable getHitbox() {
		return body;
	}
	
	@Override
	public Node getNode() {
		return EntityType.TYPE_WATER;
	}

	public final void clearVertices() {
		vertexCount = 0;
		body.active = false;
	}
}
