/*
 * Compiles six GLSL programs once and draws meshes with them: a plain textured pass, and a
 * two-texture pass where the second texture's alpha decides how much of it covers the first. Every
 * draw uploads the shared projection matrix, which DefaultPainter.render refreshes from the
 * camera, so render must run before a frame's draws for them to use the current view. Blending is
 * switched per call, and the two-texture path leaves texture unit 0 active on exit.
 */
package com.app.painter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public final class StripPainterGl20 extends StripPainter {
	private ShaderProgram dualTexShader;
	private ShaderProgram texShader;
	private ShaderProgram dualTexTintShader;
	private ShaderProgram tintShader;
	
	private ShaderProgram litShader;
	private ShaderProgram litDualShader;
	
	/**
	 * Package-private so DefaultPainter can copy the camera's combined matrix into it; each draw
	 * uploads it as u_projectionViewMatrix.
	 */
	Matrix4 projection = new Matrix4();
	private Matrix4 scratchMatrixA = new Matrix4();
	private Matrix4 scratchMatrixB = new Matrix4();
	private Vector3 scratchVector = new Vector3();
	/**
	 * Captured when the painter is built, so construction needs Gdx.gl to be ready.
	 */
	private GL20 gl = Gdx.gl;

	public StripPainterGl20 () {
		// Copies the shared kind constants into the inherited fields, so callers holding only a
		// StripPainter can pass them to the draw methods.
		kindSingle = Painter.kindSingle;
		kindDual = Painter.kindDual;
		kindLit = Painter.kindLit;

		// @formatter:off
		String vertexShader = 
			"attribute vec4 a_position;\n" // 
			+ "attribute vec2 a_texcoords1;\n" //
			+ "uniform mat4 u_projectionViewMatrix;\n" //
			+ "varying vec2 v_texCoords1;\n" //
			+ "\n" //
			+ "void main()\n" //
			+ "{\n" //
			+ "   v_texCoords1 = a_texcoords1;\n" //
			+ "   gl_Position = u_projectionViewMatrix * a_position;\n" //
			+ "}\n";
		
			
		// Samples one texture at the interpolated coordinate with no colour change; drawTextured
		// uses this program.
		String fragmentShader = 
			"#ifdef GL_ES\n" //
			+ "precision mediump float;\n" //
			+ "#endif\n" //
			+ "varying vec2 v_texCoords1;\n" //
			+ "uniform sampler2D u_texture;\n" //
			+ "void main()\n" //
			+ "{\n" //
			+ "  gl_FragColor = texture2D(u_texture, v_texCoords1);\n" //
			+ "}\n";
		
		texShader = new ShaderProgram(vertexShader,fragmentShader);
		validateShader(texShader);
		
		vertexShader = 
				"attribute vec4 a_position;\n" //
				+ "attribute vec2 a_texcoords1;\n" //
				+ "attribute vec4 a_color;\n" //
				+ "uniform mat4 u_projectionViewMatrix;\n" //
				+ "varying vec2 v_texCoords1;\n" //
				+ "varying vec4 v_color;\n" //
				+ "\n" //
				+ "void main()\n" //
				+ "{\n" //
				+ "   v_texCoords1 = a_texcoords1;\n" //
				+ "   v_color = a_color;\n" //
				+ "   gl_Position = u_projectionViewMatrix * a_position;\n" //
				+ "}\n";
			
				
		// Multiplies the texture by the per-vertex a_color; a vertex colour of (1,1,1,0.5) halves
		// the alpha.
		fragmentShader = 
				"#ifdef GL_ES\n" //
				+ "precision mediump float;\n" //
				+ "#endif\n" //
				+ "varying vec2 v_texCoords1;\n" //
				+ "varying vec4 v_color;\n" //
				+ "uniform sampler2D u_texture;\n" //
				+ "void main()\n" //
				+ "{\n" //
				+ "  gl_FragColor = texture2D(u_texture, v_texCoords1) * v_color;\n" //
				+ "}\n";
	
		tintShader = new ShaderProgram(vertexShader,fragmentShader);
		validateShader(tintShader);
		
		vertexShader = 
				"attribute vec4 a_position;\n" //
				+ "attribute vec2 a_texcoords1;\n" //
				+ "attribute vec2 a_texcoords2;\n" //
				+ "uniform mat4 u_projectionViewMatrix;\n" //
				+ "varying vec2 v_texCoords1;\n" //
				+ "varying vec2 v_texCoords2;\n" //
				+ "\n" //
				+ "void main()\n" //
				+ "{\n" //
				+ "   v_texCoords1 = a_texcoords1;\n" //
				+ "   v_texCoords2 = a_texcoords2;\n" //
				+ "   gl_Position = u_projectionViewMatrix * a_position;\n" //
				+ "}\n";
			
				
		// mix(a, b, t) gives a*(1-t) + b*t with t the second texture's alpha, so at alpha 0.25 a
		// pixel is 75% first texture and 25% second; all four channels, alpha included, are mixed.
		fragmentShader = 
				"#ifdef GL_ES\n" //
				+ "precision mediump float;\n" //
				+ "#endif\n" //
				+ "varying vec2 v_texCoords1;\n" //
				+ "varying vec2 v_texCoords2;\n" //
				+ "uniform sampler2D u_texture1;\n" //
				+ "uniform sampler2D u_texture2;\n" //
				+ "void main()\n" //
				+ "{\n" //
				+ "  gl_FragColor.rgba = mix(texture2D(u_texture1, v_texCoords1).rgba, texture2D(u_texture2, v_texCoords2).rgba, texture2D(u_texture2, v_texCoords2).a);\n" //
				+ "}\n";
				
		dualTexShader = new ShaderProgram(vertexShader,fragmentShader);
		validateShader(dualTexShader);
		
		vertexShader = 
				"attribute vec4 a_position;\n" //
				+ "attribute vec2 a_texcoords1;\n" //
				+ "attribute vec2 a_texcoords2;\n" //
				+ "attribute vec4 a_color;\n" //
				+ "uniform mat4 u_projectionViewMatrix;\n" //
				+ "varying vec2 v_texCoords1;\n" //
				+ "varying vec2 v_texCoords2;\n" //
				+ "varying vec4 v_color;\n" //
				+ "\n" //
				+ "void main()\n" //
				+ "{\n" //
				+ "   v_texCoords1 = a_texcoords1;\n" //
				+ "   v_texCoords2 = a_texcoords2;\n" //
				+ "   v_color = a_color;\n" //
				+ "   gl_Position = u_projectionViewMatrix * a_position;\n" //
				+ "}\n";
			
				
		// Same two-texture mix, then scaled by the vertex colour.
		fragmentShader = 
				"#ifdef GL_ES\n" //
				+ "precision mediump float;\n" //
				+ "#endif\n" //
				+ "varying vec2 v_texCoords1;\n" //
				+ "varying vec2 v_texCoords2;\n" //
				+ "varying vec4 v_color;\n" //
				+ "uniform sampler2D u_texture1;\n" //
				+ "uniform sampler2D u_texture2;\n" //
				+ "void main()\n" //
				+ "{\n" //
				+ "  gl_FragColor.rgba = mix(texture2D(u_texture1, v_texCoords1).rgba, texture2D(u_texture2, v_texCoords2).rgba, texture2D(u_texture2, v_texCoords2).a) * v_color;\n" //
				+ "}\n";
				
		dualTexTintShader = new ShaderProgram(vertexShader,fragmentShader);
		validateShader(dualTexTintShader);
		
		// The normal is turned by the model-view matrix with w set to 0 so translation is ignored;
		// its dot with the light direction is clamped below at 0.2, so 0.8 stays 0.8 while -0.5
		// becomes 0.2. These attributes are named a_texCoord0 and a_texCoord1, unlike the unlit
		// programs, so the mesh must use these names.
		vertexShader = 
				"attribute vec4 a_position;\n" //
				+ "attribute vec3 a_normal;\n" //
				+ "attribute vec2 a_texCoord0;\n" //
				+ "uniform mat4 u_projectionViewMatrix;\n" //
				+ "uniform mat4 u_modelViewMatrix;\n" //
				+ "uniform vec3 u_lightDirection;\n" //
				+ "varying vec2 v_texCoords1;\n" //
				+ "varying float v_diffuse;\n" //
				+ "\n" //
				+ "void main()\n" //
				+ "{\n" //
				+ "   v_texCoords1 = a_texCoord0;\n" //
				+ "   vec3 model_view_normal = normalize(vec3(u_modelViewMatrix * vec4(a_normal, 0.0)));\n" //
				+ "   v_diffuse = max(dot(model_view_normal, u_lightDirection), 0.2);\n" //
				+ "   gl_Position = u_projectionViewMatrix * a_position;\n" //
				+ "}\n";
			
				
		// Multiplies all four channels by the diffuse factor, so darker faces also lose alpha.
		fragmentShader = 
				"#ifdef GL_ES\n" //
				+ "precision mediump float;\n" //
				+ "#endif\n" //
				+ "varying float v_diffuse;\n" //
				+ "varying vec2 v_texCoords1;\n" //
				+ "uniform sampler2D u_texture;\n" //
				+ "void main()\n" //
				+ "{\n" //
				+ "  gl_FragColor = texture2D(u_texture, v_texCoords1) * v_diffuse;\n" //
				+ "}\n";

		litShader = new ShaderProgram(vertexShader,fragmentShader);
		validateShader(litShader);
		
		vertexShader = 
				"attribute vec4 a_position;\n" //
				+ "attribute vec3 a_normal;\n" //
				+ "attribute vec2 a_texCoord0;\n" //
				+ "attribute vec2 a_texCoord1;\n" //
				+ "uniform mat4 u_projectionViewMatrix;\n" //
				+ "uniform mat4 u_modelViewMatrix;\n" //
				+ "uniform vec3 u_lightDirection;\n" //
				+ "varying vec2 v_texCoords1;\n" //
				+ "varying vec2 v_texCoords2;\n" //
				+ "varying float v_diffuse;\n" //
				+ "\n" //
				+ "void main()\n" //
				+ "{\n" //
				+ "   v_texCoords1 = a_texCoord0;\n" //
				+ "   v_texCoords2 = a_texCoord1;\n" //
				+ "   vec3 model_view_normal = normalize(vec3(u_modelViewMatrix * vec4(a_normal, 0.0)));\n" //
				+ "   v_diffuse = max(dot(model_view_normal, u_lightDirection), 0.2);\n" //
				+ "   gl_Position = u_projectionViewMatrix * a_position;\n" //
				+ "}\n";
			
				
		// Both textures are read at the first coordinate and weighted by the second coordinate's x
		// and y, so (0.7, 0.3) gives 70% of the first plus 30% of the second; only rgb is then
		// darkened, leaving the weighted alpha.
		fragmentShader = 
				"#ifdef GL_ES\n" //
				+ "precision mediump float;\n" //
				+ "#endif\n" //
				+ "varying float v_diffuse;\n" //
				+ "varying vec2 v_texCoords1;\n" //
				+ "varying vec2 v_texCoords2;\n" //
				+ "uniform sampler2D u_texture1;\n" //
				+ "uniform sampler2D u_texture2;\n" //
				+ "void main()\n" //
				+ "{\n" //
				+ "  gl_FragColor = texture2D(u_texture1, v_texCoords1) * v_texCoords2.x + texture2D(u_texture2, v_texCoords1) * v_texCoords2.y;\n" //
				+ "  gl_FragColor.rgb *= v_diffuse;\n"
				+ "}\n";

		litDualShader = new ShaderProgram(vertexShader,fragmentShader);
		validateShader(litDualShader);
		// @formatter:on
	}
	
	/**
	 * Logs the compile log when compilation fails but does not throw, so the constructor goes on
	 * building the remaining programs.
	 */
	private static void validateShader (ShaderProgram shader) {
		if (!shader.isCompiled) {
			Gdx.app.log("TriangleStripPainterGl20", shader.getLog());
		}
	}
	
	/**
	 * Disposes all six programs built in the constructor.
	 */
	@Override
	public final void flush () {
		texShader.dispose();
		tintShader.dispose();
		dualTexShader.dispose();
		dualTexTintShader.dispose();
		litShader.dispose();
		litDualShader.dispose();
	}

	
	@Override
	public final void drawTextured (int kind, Mesh mesh, Texture texture) {
		// Blending stays enabled after the call, so the result is blended with what is already
		// drawn using the function from DefaultPainter.setupGl.
		gl.glEnable(GL20.GL_BLEND);
		ShaderProgram shader = texShader;
		shader.begin();
		shader.setUniformMatrix("u_projectionViewMatrix", projection);
		// Sampler u_texture reads unit 0, which is where the texture is bound just below.
		shader.setUniformi("u_texture", 0);
		
		texture.bind(0);
		
		// kind is passed straight to Mesh.render as its primitive type.
		mesh.render(shader, kind);
		ShaderProgram.end();
	}
	

	@Override
	public final void drawBlended (int kind, Mesh mesh, Texture texture, Texture stencilTexture) {
		// Blending combines the mixed colour, alpha included, with the frame already drawn.
		gl.glEnable(GL20.GL_BLEND);
		
		drawShader(dualTexShader,kind,mesh,texture,stencilTexture);
	}

	/**
	 * Shared by drawBlended and drawOpaque; the caller owns the blend state.
	 */
	private void drawShader (ShaderProgram shader, int kind, Mesh mesh, Texture texture, Texture stencilTexture) {
		shader.begin();
		shader.setUniformMatrix("u_projectionViewMatrix", projection);
		// These sampler units must match the binds below: the first texture on unit 0, the stencil
		// texture on unit 1.
		shader.setUniformi("u_texture1", 0);
		shader.setUniformi("u_texture2", 1);
		
		texture.bind(0);
		stencilTexture.bind(1);
		
		mesh.render(shader, kind);
		gl.glDisable(GL20.GL_TEXTURE_2D);
		// Binding to unit 1 leaves it active, so unit 0 is made active again before later code
		// binds textures without naming a unit.
		gl.glActiveTexture(GL20.GL_TEXTURE0);
		ShaderProgram.end();
	}
	
	@Override
	public final void drawOpaque (int kind, Mesh mesh, Texture texture, Texture stencilTexture) {
		// Blending is off only for this draw and is switched back on afterwards, whatever it was
		// before the call.
		gl.glDisable(GL20.GL_BLEND);
	
		drawShader(dualTexShader,kind,mesh,texture,stencilTexture);
		
		gl.glEnable(GL20.GL_BLEND);

	}

}
