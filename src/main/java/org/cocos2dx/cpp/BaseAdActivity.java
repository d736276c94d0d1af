package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Base activity whose ad hooks do nothing. Every availability check reports false and
 * onVideoWatched only logs, so a subclass must override them for ads to count.
 */
public class BaseAdActivity extends Cocos2dxActivity{
	private  final String TAG =BaseAdActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void onVideoWatched() {
		Log.e("","onVideoWatched");
	}

	public boolean EducationShowYoungRewardVideo() {
		return false;
	}

	public boolean EducationShowYoungRewardVideoMid() {
		return false;
	}

	public boolean EducationShowYoungRewardVideoLow() {
		return false;
	}

	public boolean tryShineDislikeAd() {
		return false;
	}

	public boolean tryShineDislikeAdMid() {
		return false;
	}

	public boolean tryShineDislikeAdLow() {
		return false;
	}

	public boolean isFacebookVideoReady() {
		return false;
	}

	public boolean isFacebookVideoMidReady() {
		return false;
	}

	public boolean isFacebookVideoLowReady() {
		return false;
	}
}
