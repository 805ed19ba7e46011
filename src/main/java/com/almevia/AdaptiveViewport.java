/*
 * Sizes an OrthographicCamera so a preferred world width and height stay fully visible at the
 * screen's aspect ratio, stretching the other axis to fill the screen, with optional maxWidth and
 * maxHeight caps. setScreenAspect refits the view and updates the camera. After setPosition,
 * updateCamera must run before screenToWorld or applyMatrix, because both read matrices that
 * camera.update recomputes. The edge getters report the visible world bounds at the current zoom.
 */
package com.almevia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class AdaptiveViewport{

	protected float worldWidth;
    protected float worldHeight;
	protected float aspect;
	protected float screenAspect;
	protected float maxWidth = 99999f;
	protected float maxHeight = 99999f;
	private Vector3 position = new Vector3(0, 0, 0);
	
	public Vector2 origin = new Vector2(0, 0);

    private boolean initialized = false;

    public OrthographicCamera camera;
	
	public AdaptiveViewport() {
		this(30, 30);
	}
	
	/**
	 * Reads the window size from Gdx.graphics, so the graphics backend must already be running;
	 * both aspects divide by a height, so neither height may be zero.
	 */
	public AdaptiveViewport(float width, float height) {

        camera = new OrthographicCamera(width, height);

		worldWidth = width;
		worldHeight = height;
		aspect = width / height;

        float screenAspect = (float)Gdx.graphics.getWidth() / (float)Gdx.graphics.getHeight();

        if(initialized){
            setScreenAspect(screenAspect);
        }else {
            fitToAspect(screenAspect);
        }
        initialized = true;
	}
	
	//get the largest size we can fit, and as close to the preferred size as possible
	private void fitToAspect(float screenAspect){
		
		// A screen narrower than the preferred aspect keeps the world width and grows the height;
		// otherwise the height is kept and the width grows. For a 30 by 30 world on a 16:9 screen
		// (1.778) this gives 53.33 by 30, and on a 0.5 portrait screen it gives 30 by 60.
		if(screenAspect < aspect){
			camera.viewportWidth = worldWidth;
			camera.viewportHeight = worldWidth / screenAspect;
		}else{
			camera.viewportWidth = worldHeight * screenAspect;
			camera.viewportHeight = worldHeight;
		}
		
		//check if we need to apply any constraints to the size
		if(maxWidth < 99999f){
			//save dimensions we found
			float maxw = camera.viewportWidth;
			float maxh = camera.viewportHeight;

            float betterW = Math.min(maxw, maxWidth);
            float betterH = Math.min(maxh, maxHeight);

			if(betterW < maxw){
				camera.viewportWidth = betterW;
				camera.viewportHeight = Math.min(betterW / screenAspect, maxHeight);
			}else if(betterH < maxh){
				camera.viewportWidth = Math.min(betterH * screenAspect, maxWidth);
				camera.viewportHeight = betterH;
			}
		}
	}
	
	public final float getScreenAspect() {
		return screenAspect;
	}

    public void updateCamera(float dt){
        camera.update();
    }

    /**
     * Takes a window pixel with y pointing down, flips y, maps both axes to the -1..1 range, and
     * multiplies by the camera's inverse projection-view matrix with a divide by w. On an 800 by
     * 600 window, pixel (400, 299) gives x = 0 and y = 2*(600-299-1)/600 - 1 = 0, which is the
     * view centre, so it maps to the camera position.
     */
    public final void screenToWorld(Vector2 vector){

        //copy over
        position.x = vector.x;
        position.y = vector.y;
        //get our camera to transform temp
        Camera cam = camera;
        Vector3 cameraPosition = position;
        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();
        float screenX = 0;
        float screenY = 0;
        float screenX2 = cameraPosition.x;
        float screenY2 = cameraPosition.y;
        float screenY3 = Gdx.graphics.getHeight() - screenY2 - 1;
        screenX2 = (screenX2 - screenX) * 2 / screenWidth - 1;
        screenY3 = 2 * (screenY3 - screenY) / screenHeight - 1;
        screenX = 2 * cameraPosition.z - 1;
        Matrix4 invProjectionView = cam.invProjectionView;
        float[] val = invProjectionView.val;
        float invW = 1.0f / (screenX2 * val[3] + screenY3 * val[7] + screenX * val[11] + val[15]);
        float x2 = (screenX2 * val[0] + screenY3 * val[4] + screenX * val[8] + val[12]) * invW;
        float y2 = (screenX2 * val[1] + screenY3 * val[5] + screenX * val[9] + val[13]) * invW;
        float z2 = (screenX2 * val[2] + screenY3 * val[6] + screenX * val[10] + val[14]) * invW;
        cameraPosition.set(x2, y2, z2);
        // copy the result back into the vector
        vector.set(position.x, position.y);
    }


    /**
     * If the batch is mid-draw, sprites queued under the old matrix are flushed first and the new
     * matrix is pushed to the shader afterwards; otherwise only the stored projection changes.
     */
    public final void applyMatrix(SpriteBatch batch){

        //use the camera's matrix
        Matrix4 cameraMatrix = camera.combined;

        if(batch.drawing) {
            batch.flush();
        }
        batch.projectionMatrix.set(cameraMatrix);
        if(batch.drawing) {
            batch.setupMatrices();
        }
    }
	
	public final float getLeft() {
		// Half the view width, times camera.zoom, lies on each side of the camera centre; the other
		// edges follow the same rule.
		return (camera.position.x - camera.viewportWidth * camera.zoom / 2);
	}
	
	public final float getRight() {
		return (camera.position.x + camera.viewportWidth * camera.zoom / 2);
	}
	
	public final float getTop() {
		return (camera.position.y + camera.viewportHeight * camera.zoom / 2);
	}
	
	public final float getBottom() {
		return (camera.position.y - camera.viewportHeight * camera.zoom / 2);
	}
	
	public void setScreenAspect(float screenAspect) {
		this.screenAspect = screenAspect;
		fitToAspect(screenAspect);
        camera.update();
	}
	
	public void setPosition(float x, float y){
        camera.position.x = x;
        camera.position.y = y;
	}
	
	public final float getX(){
		return camera.position.x;
	}
	
	public final float getY(){
		return camera.position.y;
	}
}
