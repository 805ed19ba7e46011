/*
 * Checks the world progressions built directly on a GameStorage over a test SharedPreferences
 * file: the level a saved score gives, how banking scores raises the level and queues pending
 * unlock news, what each world unlocks at each level and under which name, and how a launched
 * game's volcano level works through pending unlocks. Each world call writes the score into
 * storage first and builds a fresh progression over it, so calls within one test share the stored
 * values.
 */
package com.pelvoro.world;

import static com.pelvoro.entity.EntityType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvoro.GameAssets;
import com.pelvoro.android.GameStorage;
import com.pelvoro.android.LauncherTest;
import com.pelvoro.entity.EntityType;
import com.pelvoro.score.AchievementManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ProgressionTest extends LauncherTest {

    /**
     * Index i holds the lowest score of level i + 1: 400 gives level 2, 1500 level 3.
     */
    private static final int[] THRESHOLDS =
            {0, 400, 1500, 3000, 5000, 7500, 10500, 14000, 18000, 22500, 27500, 35000, 45000, 55000};

    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);
    private final GameStorage storage = new GameStorage(prefs, prefs.edit());

    private Progression world(Biome biome, int xp) {
        // The stat limit is the world's banked total score; the banking test reads 1800 back after
        // 399, 1101 and 300 are added.
        storage.setStatLimit(biome, xp);
        AchievementManager saves = new AchievementManager(null, storage);
        // Every biome other than Grass and Volcano gets the snow progression.
        switch (biome) {
            case GRASS: return new GrassProgression(saves, new GameAssets());
            case VOLCANO: return new VolcanoUnlocks(saves, new GameAssets());
            default: return new SnowProgression(saves, new GameAssets());
        }
    }

    @Test
    public void theSavedScoreGivesTheLevelByTheSameThresholdsInEveryWorld() {
        for (Biome biome : Biome.values()) {
            for (int level = 2; level <= THRESHOLDS.length; level++) {
                int threshold = THRESHOLDS[level - 1];
                // For each level from 2 to 14, one point short of its threshold still gives the
                // level below, and the threshold itself gives the level with no news pending.
                assertEquals(biome + " " + threshold, level - 1, world(biome, threshold - 1).getLevel());
                Progression reached = world(biome, threshold);
                assertEquals(biome + " " + threshold, level, reached.getLevel());
                assertEquals(0, reached.getNewlyUnlocked());
            }
        }
    }

    @Test
    public void bankingLevelsUpQueuesTheNewsOldestFirstAndKeepsOnlyABeatenBestRun() {
        Progression grass = world(Biome.GRASS, 0);
        // 399 stays under 400, so the level is 1; adding 1101 makes 1500, exactly level 3, so two
        // levels are queued and the oldest, 2, is reported first.
        grass.addScore(399);
        assertEquals(1, grass.getLevel());
        assertEquals(0, grass.getNewlyUnlocked());
        grass.addScore(1101);
        assertEquals(3, grass.getLevel());
        assertEquals(2, grass.getNewlyUnlocked());
        grass.consumePending();
        assertEquals(3, grass.getNewlyUnlocked());
        grass.consumePending();
        assertEquals(0, grass.getNewlyUnlocked());
        // 300 more makes 1800 banked while the best run stays 1101, as 300 does not beat it;
        // progress is (1800 − 1500) / (3000 − 1500) = 0.2.
        grass.addScore(300);
        assertEquals(1800, storage.getStatLimit(Biome.GRASS));
        assertEquals(1101, storage.getStatCount(Biome.GRASS));
        assertEquals(0.2f, grass.getProgress(), 1e-6);
        // Banking in Grass leaves the Snow totals untouched.
        assertEquals(0, storage.getStatLimit(Biome.SNOW));
        assertEquals(0, storage.getStatCount(Biome.SNOW));
    }

    /**
     * The table holds (type, level, name) triples; a null type stands for the water or lava
     * segments, checked through isWaterUnlocked.
     */
    private void assertUnlocks(Biome biome, Object... table) {
        for (int i = 0; i < table.length; i += 3) {
            int level = (Integer) table[i + 1];
            // THRESHOLDS[level − 2] is the lowest score of the level before, where the thing must
            // still be locked.
            Progression before = world(biome, THRESHOLDS[level - 2]);
            Progression at = world(biome, THRESHOLDS[level - 1]);
            String what = biome + " " + table[i];
            if (table[i] == null) {
                assertFalse(what, before.isWaterUnlocked());
                assertTrue(what, at.isWaterUnlocked());
            } else {
                assertFalse(what, before.isUnlocked((EntityType) table[i]));
                assertTrue(what, at.isUnlocked((EntityType) table[i]));
            }
            assertEquals(what, table[i + 2], at.getUnlockName(level));
        }
    }

    @Test
    public void eachWorldUnlocksAtALevelTheThingItAnnouncesForThatLevel() {
        assertUnlocks(Biome.GRASS, TYPE_BLUEBIRD, 2, "Bluebird", TYPE_SNAIL, 3, "Snail", null, 4, "Water Segments",
                TYPE_STRAW_BALE, 5, "Straw Bale", TYPE_HEDGEHOG, 6, "Hedgehog", TYPE_BUBBLIFIER, 7, "Bubblifier",
                TYPE_CANNON, 8, "Cannon", TYPE_WOODPECKER, 9, "Woodpecker", TYPE_FISH, 10, "Fish",
                TYPE_ANGRY_MOLE, 11, "Angry Mole");
        assertUnlocks(Biome.SNOW, TYPE_BLUEBIRD, 2, "Bluebird", TYPE_GIFT, 3, "Gift", null, 4, "Water Segments",
                TYPE_STRAW_BALE, 5, "Straw Bale", TYPE_SNOWMAN, 6, "Snowman", TYPE_BUBBLIFIER, 7, "Bubblifier",
                TYPE_CANNON, 8, "Cannon", TYPE_WOODPECKER, 9, "Woodpecker", TYPE_FISH, 10, "Fish",
                TYPE_ANGRY_MOLE, 11, "Angry Mole");
        assertUnlocks(Biome.VOLCANO, TYPE_FIREBALL, 2, "Fireball", TYPE_GEM, 3, "Gems", null, 4, "Lava Segments",
                TYPE_BONEDINO, 5, "Bonedino", TYPE_BONEFISH, 6, "Bonefish", TYPE_CANNON, 7, "Cannon",
                TYPE_VOLCANO_VENT, 8, "Volcano", TYPE_FIREWALL, 9, "Firewall", TYPE_FALLING_ROCK, 10, "Falling Rock");
    }

    @Test
    public void eachPendingLevelWithAnIconIsAnnouncedAndOneWithoutIsUsedUpSilently() {
        launch();
        Level volcano = game.volcanoLevel;
        game.setLevel(volcano);
        // 35000 is the threshold of level 12, so levels 2 to 12 are pending; the ten calls below
        // use up levels 2 to 11, each returning false, and leave 12.
        volcano.addScore(35000);
        for (int level = 2; level <= 11; level++) {
            assertFalse(volcano.tryUnlock());
        }
        assertTrue(game.overlay.unlockDialog.isActive());
        assertEquals("Unlocks completed!", field(game.overlay.unlockDialog.nameLabel, "text"));
        assertEquals(12, volcano.progression.getNewlyUnlocked());
        // The last call returns true and empties the queue, while the dialog keeps its completion
        // text.
        assertTrue(volcano.tryUnlock());
        assertEquals(0, volcano.progression.getNewlyUnlocked());
        assertEquals("Unlocks completed!", field(game.overlay.unlockDialog.nameLabel, "text"));
    }
}
