/*
 * TestActivity plays SPRING on its own; after 28 s of looper time, the reached level must be 3,
 * and "success: game loaded" must appear exactly twice under the gametest tag, one load for each
 * pass.
 */
package com.caldelor.tractorcargotransport;

import static com.caldelor.tractorcargotransport.PlayRunner.idle;
import static org.junit.Assert.assertEquals;

import com.caldelor.tractorcargotransport.App_manager.LevelSaver;
import com.caldelor.tractorcargotransport.Object.WORLD_NAME_OBJECT;
import com.caldelor.tractorcargotransport.helper.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void twoPassesAdvanceTheLevelReached() {
        Robolectric.buildActivity(TestActivity.class).setup();
        idle(28);
        assertEquals(3, LevelSaver.getInstance().getLevelReached(WORLD_NAME_OBJECT.SPRING));
        long loaded = ShadowLog.getLogsForTag("gametest").stream().filter(l -> l.msg.equals("success: game loaded")).count();
        assertEquals(2, loaded);
    }
}
