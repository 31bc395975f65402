/*
 * Runs the launcher's login against the test databases that AppTest resets before each test and
 * checks the outcome. A registered name finishes the launcher, starts MainActivity and fills
 * DefineEx with the user, group, site database, encoded password, program authorities and push
 * flag. An unknown or empty name leaves the launcher open with a toast and starts nothing.
 */
package com.belratra.spms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belratra.core.system.PGM_INFO;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.host.Device;

/** The launcher logs a registered user in and fills DefineEx; others stay with a toast. */
public class LoginTest extends AppTest {
    @Test
    public void registeredUserOpensMainMenuWithSiteAndPrograms() throws Exception {
        AppLoadingPage page = Device.login("kim");

        assertTrue(page.isFinishing());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("kim", DefineEx.user_info.getUSER_ID());
        assertEquals("Y", DefineEx.user_info.getMultiYn());
        assertEquals("G01", DefineEx.GROUP_CODE);
        assertEquals("/spms_a", DefineEx.DB_NAME);
        assertEquals("S01", DefineEx.BRNCD);
        // PASSWORD is stored encoded, so it is decoded before the comparison.
        assertEquals("pw", com.belratra.spms.util.Encryption.decode(DefineEx.PASSWORD));
        List<String> programs = new ArrayList<>();
        for (PGM_INFO pgm : DefineEx.PGM_LIST) programs.add(pgm.getCode() + ":" + pgm.getAuthority());
        // Entries are formatted as code:authority, and the full list is the failure message.
        assertTrue(programs.toString(), programs.contains("m_pmmu100:01"));
        assertTrue(programs.toString(), programs.contains("m_pmmu200:02"));
        assertTrue(DefineEx.PUSH_MGRCALL_SETUP);
    }

    @Test
    public void unregisteredOrEmptyNameStaysWithToast() throws Exception {
        AppLoadingPage page = Device.login("park");
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("\ub4f1\ub85d\ub41c \uc0ac\uc6a9\uc790\uac00 \uc544\ub2d9\ub2c8\ub2e4.", ShadowToast.getTextOfLatestToast());

        // An empty name is rejected on the UI thread before any login thread starts, so a
        // different toast appears.
        page = Device.login("");
        assertFalse(page.isFinishing());
        assertEquals("\uc0ac\uc6a9\uc790\uba85\uc744 \uc785\ub825\ud558\uc138\uc694.", ShadowToast.getTextOfLatestToast());
    }
}
