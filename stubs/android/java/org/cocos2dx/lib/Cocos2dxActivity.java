/*
 * Stand-in for the cocos2d-x engine's activity, which no registry here serves. init() puts the
 * engine's view beneath what the activity already shows.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.view.ViewGroup;

public class Cocos2dxActivity extends Activity {
    public void init() {
        ViewGroup content = findViewById(android.R.id.content);
        content.addView(onCreateView(), 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
