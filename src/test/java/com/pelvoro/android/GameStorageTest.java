/*
 * Checks that GameStorage reads back every preference key the game writes on pause, and how the
 * "stat_" keys seed per-type counts. A dynamic proxy over the real SharedPreferences records each
 * key asked for while passing the call through.
 */
package com.pelvoro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.pelvoro.entity.EntityType;

import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GameStorageTest extends LauncherTest {

    private static SharedPreferences prefs() {
        // The same preferences file and private mode that the launcher writes on pause.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PelvoRo", 0);
    }

    @Test
    public void everyKeyWrittenOnPauseIsReadAtLaunch() {
        launch();
        controller.pause();
        Set<String> written = prefs().getAll().keySet();
        Set<String> read = new HashSet<>();
        SharedPreferences recording = (SharedPreferences) Proxy.newProxyInstance(
                SharedPreferences.class.getClassLoader(), new Class<?>[] {SharedPreferences.class},
                (proxy, method, args) -> {
                    // Each SharedPreferences read method takes the key as its first argument.
                    read.add((String) args[0]);
                    return method.invoke(prefs(), args);
                });
        new GameStorage(recording, prefs().edit());
        assertFalse(written.isEmpty());
        assertTrue(read.containsAll(written));
        for (String key : read) {
            // A key read at launch must have been written on pause, except "stat_" keys, which are
            // read although pause wrote none.
            assertTrue(key, written.contains(key) || key.startsWith("stat_"));
        }
    }

    @Test
    public void statKeysFillOnlyCountsThatAreStillZero() {
        SharedPreferences prefs = prefs();
        // Stars have no actor_hits count, so stat_stars 7 fills it; the snail already has 3 hits,
        // so stat_snails 9 is ignored.
        prefs.edit().putInt("stat_stars", 7).putInt("stat_snails", 9)
                .putInt("actor_hits" + EntityType.TYPE_SNAIL.ordinal(), 3).commit();
        GameStorage storage = new GameStorage(prefs, prefs.edit());
        assertEquals(7, storage.getTypeCount(EntityType.TYPE_STAR));
        assertEquals(3, storage.getTypeCount(EntityType.TYPE_SNAIL));
    }
}
