/*
 * Holds a terrain strip of 30 columns, each 2.5 units wide, starting at origin, as 31 boundary
 * heights plus lower and upper edge arrays, and answers height queries by linear interpolation
 * between neighbouring boundaries. The constructor creates two Repository meshes with CPU-side
 * vertex buffers sized to match.
 */
package com.pelvoro.level;

import com.app.repository.Repository;
import com.app.math.NoiseTable;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;

public final class TerrainModel
{
	public ThemeBase theme;
	
	public float floor;
	
	float origin = 0;
	
	NoiseTable scratch = new NoiseTable();
	
	/**
	 * Boundary values, one per column edge: 31 entries bound 30 columns, so the strip spans 75
	 * units.
	 */
	public float[] heights = new float[31];
	float[] slopes = new float[30];
	float[] lowerEdges = new float[31];
	float[] upperEdges = new float[31];
	
	Mesh terrainMesh;
	int terrainStride;
	float[] vertexData;
	
	Mesh gradientMesh;
	int gradientStride;
	short[] gradientIndices;
	float[] gradientVertices;
	
	public TerrainModel(Repository repository)
	{
		// 62 vertices is two per boundary. The identity index array below draws them in buffer
		// order.
		terrainMesh = repository.createMesh(62, new VertexAttribute(1,2,"a_position"), new VertexAttribute(16,2,"a_texcoords1"), new VertexAttribute(16,2,"a_texcoords2"));
		terrainStride = 6; // vec2 position + 2 vec2 texture coordinates
		
		final short[] indices = new short[terrainMesh.getMaxIndices()];
		for ( short i = 0; i < terrainMesh.getMaxIndices(); i++ )
			indices[i] = i;
		terrainMesh.setIndices(indices);
		vertexData = new float[terrainMesh.getMaxVertices()*terrainStride];
		
		// 124 vertices is four per boundary; unlike the terrain mesh, its indices are only
		// allocated here and not filled.
		gradientMesh = repository.createMesh(124, new VertexAttribute(1,2,"a_position"), new VertexAttribute(16,2,"a_texcoords1"));
		gradientStride = 4; // vec2 position + vec2 texture coordinate
		
		gradientIndices = new short[gradientMesh.getMaxIndices()];
		gradientVertices = new float[gradientMesh.getMaxVertices()*gradientStride];
	}
	
	public final float heightAt(float x)
	{
		// Example with origin 0 and x=6.25: s=2, t=0.5, giving the average of heights[2] and
		// heights[3]. The index is clamped, but t is not, so x outside the strip extrapolates from
		// the end column.
		int   s = (int)((x-origin) / 2.5f);
		s = Math.max(0,Math.min(29,s));
		final float a = heights[s];
		final float b = heights[s+1];
		float t = ((x-s*2.5f-origin)/2.5f);
		return t*b+(1-t)*a;
	}
	
	public final float columnX(int column)
	{
		return origin+column*2.5f;
	}
	
	public final float clampedHeightAt(float x)
	{
		// Never returns less than floor.
		return Math.max(heightAt(x),floor);
	}

	public final float lowerEdgeAt(float x)
	{
		// Shifts by half a column so the edge samples sit at column centres.
		x -= 1.25f;
		int s = (int)((x-origin) / 2.5f);
		s = Math.max(0,Math.min(29,s));
		final float a = lowerEdges[s];
		final float b = lowerEdges[s+1];
		float t = ((x-s*2.5f-origin)/2.5f);
		// Clamping t keeps results between the two end samples, so outside the strip the value
		// stays at the nearest end.
		t = Math.max(0.0f,Math.min(1.0f,t));
		return t*b+(1-t)*a;
	}

	public final float upperEdgeAt(float x)
	{
		// Same half-column shift as lowerEdgeAt, but t is not clamped, so this extrapolates past
		// the ends like heightAt.
		x -= 1.25f;
		int s = (int)((x-origin) / 2.5f);
		s = Math.max(0,Math.min(29,s));
		final float a = upperEdges[s];
		final float b = upperEdges[s+1];
		float t = (x-s*2.5f-origin)/2.5f;
		return t*b+(1.0f-t)*a;
	}
}
