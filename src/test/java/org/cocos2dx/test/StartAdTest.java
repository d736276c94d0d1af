/*
 * Checks the ad shown at launch by counting "fff" log lines: how many ads were loaded and how many
 * shown. It also checks the values CJni reports afterwards at indexes 0 and 2, and that coming
 * back from the home screen logs onStart again.
 */
package org.cocos2dx.test;

import static org.junit.Assert.assertEquals;

import org.cocos2dx.cpp.CJni;
import org.junit.Test;

public class StartAdTest extends PhoneTestBase {
    /**
     * LOADED and WILL_SHOW are matched as log prefixes by count.
     */
    private static final String LOADED = "#############fetchAd loaded";
    private static final String WILL_SHOW = "#####Will show ad.";

    @Test
    public void appOpenAdLoadedWithinTheStartWindowIsShownAtLaunch() throws Exception {
        startGame(1);
        assertEquals(1, count("fff", WILL_SHOW));
        // dismissed, so the next one is loaded
        assertEquals(2, count("fff", LOADED));
        assertEquals(1, CJni.cocosGetValue(0));
        assertEquals(1, CJni.cocosGetValue(2));
    }

    @Test
    public void startAdMessageShowsAFreshAdOverTheGameOnlyWhileNotYetShowed() throws Exception {
        // past the splash's close at 3.5 s
        startGame(4);
        // Message 35 arrives after the launch ad has already been shown, so the count of shown ads
        // stays at 1.
        send(35);
        assertEquals(1, count("fff", WILL_SHOW));

        // as when the launch load came after the start window
        CJni.startAdShowed = 0;
        // With the flag cleared, message 35 shows a new ad. Its dismissal loads another ad, which
        // brings the loads to 3.
        send(35);
        assertEquals(2, count("fff", WILL_SHOW));
        assertEquals(3, count("fff", LOADED));
        assertEquals(1, CJni.cocosGetValue(0));
        assertEquals(1, CJni.cocosGetValue(2));
    }

    @Test
    public void comingBackToTheForegroundStartsAgain() throws Exception {
        startGame(2);
        assertEquals(1, count("fff", "onStart"));
        // The app goes to the home screen, one second passes, and the app is reopened. A second
        // onStart must be logged.
        phone.home();
        phone.seconds(1);
        phone.reopen();
        assertEquals(2, count("fff", "onStart"));
    }
}
