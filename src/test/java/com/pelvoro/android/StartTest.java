/*
 * Launches the game through the shared launcher set-up and checks that each repository entry has
 * loaded: no texture is still the particle loader's fallback texture, each atlas and sound is
 * non-null, and each particle effect has at least one emitter. It then checks that start-up ends
 * on the main menu of the Grass world.
 */
package com.pelvoro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.almevia.ParticleLoader;
import com.app.repository.ParticleEntry;
import com.app.repository.SoundEntry;
import com.app.repository.TextureEntry;
import com.app.repository.AtlasEntry;
import com.app.repository.Repository;
import com.pelvoro.world.Biome;

import org.junit.Test;

public class StartTest extends LauncherTest {

    @Test
    public void startLoadsEveryAssetAndEndsOnTheMainMenuOfTheGrassWorld() {
        launch();
        Repository scene = game.repository;
        // Each failure message carries the entry's index, so a broken asset can be found by its
        // position in the repository's list.
        for (int i = 0; i < scene.textures.size; i++) {
            assertNotSame("texture " + i, ParticleLoader.getFallbackTexture(), ((TextureEntry) scene.textures.get(i)).texture);
        }
        for (int i = 0; i < scene.atlases.size; i++) {
            assertNotNull("atlas " + i, ((AtlasEntry) scene.atlases.get(i)).atlas);
        }
        for (int i = 0; i < scene.particles.size; i++) {
            assertTrue("particle effect " + i, ((ParticleEntry) scene.particles.get(i)).effect.emitters.size > 0);
        }
        for (int i = 0; i < scene.sounds.size; i++) {
            assertNotNull("sound " + i, ((SoundEntry) scene.sounds.get(i)).sound);
        }
        assertTrue(game.levelStage.levelEndMenu.isActive());
        assertEquals(Biome.GRASS, game.levelData.getBiome());
    }
}
