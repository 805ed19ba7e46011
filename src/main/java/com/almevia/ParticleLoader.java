/*
 * Static asset loader that picks a screen-density folder (xhdpi, hdpi or ldpi under data/) and
 * resolves texture, font and atlas paths against it, falling back to other density folders when a
 * file is missing. initResolution must run before these loaders, since it sets the chosen folder
 * and creates the shared fallback texture. Particle effects and sounds are read from fixed folders
 * instead, and a missing file is logged rather than thrown.
 */
package com.almevia;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class ParticleLoader {

    private static boolean xhdpiAvailable;
    private static boolean hdpiAvailable;
    private static boolean ldpiAvailable;
    private static String resolutionFolder;
    private static Texture fallbackTexture;
    private static String particlesFolder = "particles";

    public static BitmapFont loadSpriteEffect(String path, Texture texture){

        FileHandle file = resolveFile(path);
        return new BitmapFont(file, new TextureRegion(texture));
    }

    public static ParticleEffect loadParticleEffect(String path, TextureAtlas pack){

        ParticleEffect effect = new ParticleEffect();
        // A missing file is logged and an empty effect is returned; the effect's images are looked
        // up in pack with an empty prefix.
        FileHandle file = Gdx.files.internal("data/particle_effects/" + path);

        if(!file.exists()){
            Gdx.app.error("Loader", "Failed to load particle effect " + path);
        }else {
            effect.load(file, pack, "");
        }

        return effect;
    }

    public static Texture loadTexture(String path){
        return loadTextureWithFilter(path, null, false);
    }

    public static Texture loadTextureWithFilter(String path, Pixmap.Format format, boolean mipmap){

        FileHandle file = resolveFile(path);

        Texture texture;
        // Every missing texture returns the same shared fallback instance, so callers must not
        // dispose it themselves; disposeFallback releases it for all of them.
        if(file != null && file.exists()){
            texture = new Texture(file, format, mipmap);
            if(mipmap) {
                // Mipmapped textures get trilinear minification, and all others use plain linear
                // filtering.
                texture.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear);
            }else{
                texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            }
        }else{
            Gdx.app.log("Loader" , "Failed to load texture " + path);
            texture = fallbackTexture;
        }
        return texture;
    }

    public static void initResolution(){

        xhdpiAvailable = Gdx.files.internal("data/xhdpi/").exists();
        hdpiAvailable = Gdx.files.internal("data/hdpi/").exists();
        ldpiAvailable = Gdx.files.internal("data/ldpi/").exists();

        resolutionFolder = "hdpi/";

        int resolution = Math.max(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        // The longer window side picks the folder. Over 800 pixels, or any desktop run, selects
        // xhdpi when it exists; under 400 selects ldpi when it exists; otherwise hdpi is used. A
        // 1280 by 720 phone gets xhdpi, and a 320 by 240 one gets ldpi.
        if(xhdpiAvailable && (resolution > 800 || Gdx.app.getType() == Application.ApplicationType.Desktop)){
            resolutionFolder = "xhdpi/";
        }else if(ldpiAvailable && resolution < 400){
            resolutionFolder = "ldpi/";
        }

        //no hdpi folder, so fall back to xhdpi
        if(resolutionFolder == "hdpi/" && !hdpiAvailable){
            resolutionFolder = "xhdpi/";
        }

        // The fallback is an opaque white square, so a missing texture draws as a solid block in
        // whatever tint is applied.
        Pixmap map = new Pixmap(16, 16, Pixmap.Format.RGBA8888);
        map.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        map.fill();
        fallbackTexture = new Texture(map);

        fallbackTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        map.dispose();
    }

    public static TextureAtlas loadAtlas(String path){
        FileHandle file = resolveFile(path);
        return new TextureAtlas(file);
    }

    public static void disposeFallback(){
        fallbackTexture.dispose();
    }

    public static Sound loadSound(String path){

        FileHandle file = Gdx.files.internal("data/sounds/" + path);

        Sound sound = null;
        if(!file.exists()){
            Gdx.app.error("Loader", "Failed to load sound " + path);
        }else {
            sound = Gdx.audio.newSound(file);
        }

        return sound;
    }

    public static Texture getFallbackTexture(){
        return fallbackTexture;
    }

    private static FileHandle resolveFile(String path){
        FileHandle file = Gdx.files.internal("data/" + resolutionFolder + path);
        if(!file.exists()){
            // A miss under hdpi retries xhdpi when that folder exists, a miss under ldpi retries
            // hdpi and then xhdpi, and xhdpi has no retry. The returned handle may still point at
            // a missing file; only loadTextureWithFilter checks for that.
            if(resolutionFolder == "hdpi/" && xhdpiAvailable){
                file = Gdx.files.internal("data/xhdpi/" + path);
            }else if(resolutionFolder == "ldpi/"){
                file = Gdx.files.internal("data/hdpi/" + path);
                if(!file.exists()){
                    file = Gdx.files.internal("data/xhdpi/" + path);
                }
            }
        }
        return file;
    }
}
