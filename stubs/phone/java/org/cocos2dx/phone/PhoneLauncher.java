/*
 * Stand-in for the phone's launcher, its start command: starts the app on the Robolectric phone
 * with the log on stdout, runs it for -Dseconds (10 by default) and sends the message ids in
 * -Dmessages (comma separated) once Game runs, one a second.
 */
package org.cocos2dx.phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PhoneLauncher {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Phone phone = new Phone();
        for (String id : System.getProperty("messages", "").split(",")) {
            if (!id.isBlank()) {
                phone.queue(Integer.parseInt(id.trim()));
            }
        }
        phone.start().seconds(Integer.getInteger("seconds", 10));
    }
}
