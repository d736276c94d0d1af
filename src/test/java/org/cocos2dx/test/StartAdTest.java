package org.cocos2dx.test;

import static org.junit.Assert.assertEquals;

import org.cocos2dx.cpp.CJni;
import org.junit.Test;

public class StartAdTest extends PhoneTestBase {
    private static final String LOADED = "#############fetchWorse ad loaded";
    private static final String WILL_SHOW = "#####Will show ad.";

    @Test
    public void appOpenAdLoadsAtLaunchWithinTheStartWindow() throws Exception {
        startGame(1);
        assertEquals(1, count("fff", LOADED));
        assertEquals(1, CJni.cocosGetValue(0));
        assertEquals(1, CJni.cocosGetValue(2));
    }

    @Test
    public void startAdMessageShowsAFreshAdOnlyWhileNotYetShowed() throws Exception {
        startGame(2);
        send(35);
        assertEquals(0, count("fff", WILL_SHOW));

        CJni.startAdShowed = 0;
        send(35);
        assertEquals(1, count("fff", WILL_SHOW));
        assertEquals(2, count("fff", LOADED));
        assertEquals(1, CJni.cocosGetValue(0));
        assertEquals(1, CJni.cocosGetValue(2));
    }

    @Test
    public void comingBackToTheForegroundStartsAgain() throws Exception {
        startGame(2);
        assertEquals(1, count("fff", "onStart"));
        phone.home();
        phone.seconds(1);
        phone.reopen();
        assertEquals(2, count("fff", "onStart"));
    }
}
