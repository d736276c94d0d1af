/*
 * Loads and shows full-screen video, reward video and template interstitial ads through the
 * TTAdSdk ad SDK, on top of BaseAdActivity. onCreate starts the SDK and creates adNative, and
 * every load method relies on that object, so loads must come after onCreate. Each ad kind follows
 * the same cycle: a load call clears its ready flag, the load callback stores the ad and sets the
 * flag, and the show call plays the stored ad, then drops it and clears the flag. Closing,
 * finishing or skipping a full-screen video, and closing or finishing a reward video, starts a new
 * load, so another ad of that kind is requested for the next show. AppConfig supplies the app id,
 * the code ids and the landscape flag that picks orientation and sizes.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Holds one loaded ad per kind at a time; a new load result replaces the stored ad and sets its
 * ready flag again.
 */
public class PangleAdActivity extends BaseAdActivity {
    /**
     * Set in onCreate from the SDK; kept as a field, though the shown loads go through adNative
     * instead.
     */
    TTAdManager adManager;

    /**
     * Non-null only between a successful load and the next showFullScreenVideoAd call, which drops
     * it so the same ad is never shown twice.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Same lifecycle as fullScreenVideoAd: set by onRewardVideoAdLoad, cleared by showTTRewardAd.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Created in onCreate; both load methods call through it and would throw a
     * NullPointerException if used before onCreate runs.
     */
    private TTAdNative adNative;
    /**
     * Destroyed in onDestroy when present; showTTExpressAd renders it and the listener from
     * bindExpressListener shows it.
     */
    private TTNativeExpressAd nativeExpressAd; //待渲染的广告对象

    /**
     * Log tag shared by most log calls here; the render callbacks log under "ExpressView" instead.
     */
    public String TAG = "fff";
    /**
     * Public, so other code can check whether a full-screen ad is waiting; true only after a load
     * callback and before the next show or load.
     */
    public boolean fullScreenVideoReady = false;
    /**
     * True from onRewardVideoAdLoad until showTTRewardAd or loadTTRewardAd clears it; reloads
     * started from callbacks do not clear it first.
     */
    public boolean rewardVideoReady = false;
    /**
     * Only ever cleared in the shown code, by loadTTExpressAd and showTTExpressAd.
     */
    public boolean nativeExpressReady = false;

    /**
     * Picks which request builder both load methods use; starting false means the non-express
     * branches run unless something sets it.
     */
    boolean isExpressAd=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK must be initialised before getAdManager and createAdNative are called, which is
        // why these three steps run in this order.
        TTAdSdk.init(this, buildConfig(this));
        //step2:创建TTAdManager对象
        adManager = TTAdSdk.getAdManager();
        // The ad loader is bound to this activity as its context, so it lives as long as the
        // activity does.
        adNative = TTAdSdk.getAdManager().createAdNative(this);
    }

    /**
     * Builds the SDK configuration from fixed values. The app id comes from AppConfig.
     */
    private static TTAdConfig buildConfig(Context context) {
        // Calls that repeat a setter pass their values in order, so each later value is the one
        // the builder holds when build runs.
        return new TTAdConfig.Builder()
                .appId(AppConfig.pangleAppId)
                .appName("bubble shooter")
                .titleBarTheme(1)
                .allowShowPageWhenScreenLock(true)
                .supportMultiProcess(false)
                .useTextureView(true)
                .setGDPR(1)
                .debug(true)
                .supportMultiProcess(false)
                .coppa(0)
                .setGDPR(0)
                .build();
    }


    /**
     * Sends one full-screen video request and returns at once; the result arrives later through
     * the listener, which stores the ad and sets fullScreenVideoReady.
     */
    public void loadFullScreenVideoAd() {
        Log.e(TAG, "############loadFullScreenVideoAd####");
        // Cleared before the request so the flag stays false while a load is in flight and after a
        // failed load.
        fullScreenVideoReady = false;
        //step5:请求广告
        // 1 = vertical, 2 = horizontal
        int orientation = 1;
        // landscape switches to landscape; the reward request uses the same flag to swap its sizes.
        if(AppConfig.landscape){
            orientation = 2;
        }
        // The full-screen slot's own code id from AppConfig.
        String codeId = AppConfig.pangleFullScreenCodeId;
        // Without braces, the whole loadFullScreenVideoAd statement is the if body and the next
        // one belongs to the else; the express branch adds a fixed 500 by 500 accepted view size,
        // the other sends only code id, express flag and orientation.
        if (isExpressAd)
        adNative.loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(codeId)
                .isExpressAd(isExpressAd).setExpressViewAcceptedSize(500,500)
                .setOrientation(orientation)
                .build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On error nothing is retried and the ready flag stays false, so a new load needs
                // another call to loadFullScreenVideoAd.
                Log.e(TAG, "" +
                        "############FullVideoAd onError" + code + ", " + message);
                TToast.show(PangleAdActivity.this, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "############FullVideoAd loaded");
                TToast.show(PangleAdActivity.this, "FullVideoAd loaded");
                // The flag is set before the ad is stored and given its listener; both happen on
                // the same callback, so a later show sees both.
                fullScreenVideoReady = true;
                fullScreenVideoAd = ad;
                // The interaction listener is set on each newly loaded ad, so each ad carries its
                // own reload triggers.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                        TToast.show(PangleAdActivity.this, "FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                        TToast.show(PangleAdActivity.this, "FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                        TToast.show(PangleAdActivity.this, "FullVideoAd close");
                        // Closing requests the next ad; by now showFullScreenVideoAd has already
                        // dropped the old reference.
                        loadFullScreenVideoAd();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                        TToast.show(PangleAdActivity.this, "FullVideoAd complete");
                        // Reaching the end of the video also starts a reload, independently of the
                        // close callback.
                        loadFullScreenVideoAd();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                        TToast.show(PangleAdActivity.this, "FullVideoAd skipped");
                        // A skip also requests a new ad, so close, finish and skip each trigger
                        // their own reload.
                        loadFullScreenVideoAd();
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                TToast.show(PangleAdActivity.this, "FullVideoAd video cached");
            }
        });

        else
            adNative.loadFullScreenVideoAd(new AdSlot.Builder()
                    .setCodeId(codeId)
                    .isExpressAd(isExpressAd)
                    .setOrientation(orientation)
                    .build(), new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.e(TAG, "" +
                            "############FullVideoAd onError" + code + ", " + message);
                    TToast.show(PangleAdActivity.this, message);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    Log.e(TAG, "############FullVideoAd loaded");
                    TToast.show(PangleAdActivity.this, "FullVideoAd loaded");
                    // Same sequence as the express branch: flag set, ad stored, listener attached.
                    fullScreenVideoReady = true;
                    fullScreenVideoAd = ad;
                    fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d(TAG, "Callback --> FullVideoAd show");
                            TToast.show(PangleAdActivity.this, "FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d(TAG, "Callback --> FullVideoAd bar click");
                            TToast.show(PangleAdActivity.this, "FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d(TAG, "Callback --> FullVideoAd close");
                            TToast.show(PangleAdActivity.this, "FullVideoAd close");
                            loadFullScreenVideoAd();
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "Callback --> FullVideoAd complete");
                            TToast.show(PangleAdActivity.this, "FullVideoAd complete");
                            loadFullScreenVideoAd();
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d(TAG, "Callback --> FullVideoAd skipped");
                            TToast.show(PangleAdActivity.this, "FullVideoAd skipped");
                            loadFullScreenVideoAd();
                        }
                    });
                }

                @Override
                public void onFullScreenVideoCached() {
                    Log.e(TAG, "Callback --> onFullScreenVideoCached");
                    TToast.show(PangleAdActivity.this, "FullVideoAd video cached");
                }
            });
    }

    /**
     * Shows the stored full-screen ad if one is loaded; with nothing loaded it does nothing and
     * gives no feedback, unlike showTTRewardAd.
     */
    public void showFullScreenVideoAd() {
        if (fullScreenVideoAd != null) {
            //step6:在获取到广告后展示
            fullScreenVideoAd.showFullScreenVideoAd(PangleAdActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // The reference and flag are dropped right after show is called, so a second call
            // before the next load finishes is a no-op.
            fullScreenVideoAd = null;
            fullScreenVideoReady = false;
        }
    }


    /**
     * Public entry for reward loading; it clears the ready flag and then delegates to the private
     * loader that the callbacks also use.
     */
    public void loadTTRewardAd() {
        rewardVideoReady = false;
        loadRewardVideoAd();

    }

    /**
     * Plays the stored reward ad once, then forgets it; a toast tells the user to load first when
     * nothing is stored.
     */
    public void showTTRewardAd() {
        if (rewardVideoAd != null) {
            //step6:在获取到广告后展示

            rewardVideoAd.showRewardVideoAd(PangleAdActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);

            // Cleared immediately so the same reward ad cannot be shown twice; the close and
            // complete callbacks then load a new one.
            rewardVideoAd = null;
            rewardVideoReady = false;
        } else {
            TToast.show(PangleAdActivity.this, "Please load the ad first !");
        }
    }


    /**
     * Sends one reward video request; size and builder depend on AppConfig.landscape and
     * isExpressAd, and the listener stores the result.
     */
    private void loadRewardVideoAd() {
        // The reward slot uses its own code id from AppConfig, separate from the
        // full-screen slot.
        String codeId = AppConfig.pangleRewardCodeId;
        Log.e(TAG, "############loadRewardVideoAd");
        //step5:请求广告
        int width = 1920;
        int height = 1080;
        if(!AppConfig.landscape){
            width = 1080;
            height = 1920;
        }
        // The express branch passes width and height as the express view's accepted size, the
        // other branch as the image accepted size.
        if (isExpressAd)
            adNative.loadRewardVideoAd(new AdSlot.Builder()
                    .setCodeId(codeId)
                    .isExpressAd(isExpressAd).setExpressViewAcceptedSize(width, height)
                    .build(), new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // A failed load is only logged and shown as a toast; rewardVideoAd keeps
                    // whatever value it had.
                    Log.e(TAG, "#############loadRewardVideoAd Callback --> onError: " + code + ", " + message);
                    TToast.show(PangleAdActivity.this, message);
                }

                @Override
                public void onRewardVideoCached() {
                    Log.e(TAG, "Callback --> onRewardVideoCached");
                    TToast.show(PangleAdActivity.this, "rewardVideoAd video cached");
                }
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    TToast.show(PangleAdActivity.this, "rewardVideoAd loaded");
                    // The flag is set before the listener is attached, in the same callback.
                    rewardVideoReady = true;
                    rewardVideoAd = ad;
                    rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            Log.d(TAG, "Callback --> rewardVideoAd show");
                            TToast.show(PangleAdActivity.this, "rewardVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d(TAG, "Callback --> rewardVideoAd bar click");
                            TToast.show(PangleAdActivity.this, "rewardVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d(TAG, "Callback --> rewardVideoAd close");
                            TToast.show(PangleAdActivity.this, "rewardVideoAd close");
                            // Reloading on close keeps a reward ad ready for the next call to
                            // showTTRewardAd.
                            loadRewardVideoAd();
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "Callback --> rewardVideoAd complete");
                            TToast.show(PangleAdActivity.this, "rewardVideoAd complete");
                            // onVideoWatched runs only when the video plays to the end,
                            // not on close or skip. It runs before the reload so the completed ad
                            // is handled first.
                            onVideoWatched();
                            loadRewardVideoAd();
                        }

                        @Override
                        public void onVideoError() {
                            Log.e(TAG, "Callback --> rewardVideoAd error");
                            TToast.show(PangleAdActivity.this, "rewardVideoAd error");
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                                   String rewardName, int errorCode, String errorMsg) {

                        }


                        @Override
                        public void onSkippedVideo() {
                            // A skip only shows a toast: it neither calls onVideoWatched nor
                            // reloads.
                            TToast.show(PangleAdActivity.this, "onSkippedVideo");
                        }
                    });

                }
            });
        else
            adNative.loadRewardVideoAd(new AdSlot.Builder()
                    .setCodeId(codeId)
                    .isExpressAd(isExpressAd).setImageAcceptedSize(width, height)
                    .build(), new TTAdNative.RewardVideoAdListener() {
                // Same handling as the express branch's error callback: logged and shown, no
                // retry.
                @Override
                public void onError(int code, String message) {
                    Log.e(TAG, "#############loadRewardVideoAd Callback --> onError: " + code + ", " + message);
                    TToast.show(PangleAdActivity.this, message);
                }

                @Override
                public void onRewardVideoCached() {
                    Log.e(TAG, "Callback --> onRewardVideoCached");
                    TToast.show(PangleAdActivity.this, "rewardVideoAd video cached");
                }
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    TToast.show(PangleAdActivity.this, "rewardVideoAd loaded");
                    rewardVideoReady = true;
                    // Replaces any earlier stored reward ad with the newly loaded one.
                    rewardVideoAd = ad;
                    rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            Log.d(TAG, "Callback --> rewardVideoAd show");
                            TToast.show(PangleAdActivity.this, "rewardVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d(TAG, "Callback --> rewardVideoAd bar click");
                            TToast.show(PangleAdActivity.this, "rewardVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d(TAG, "Callback --> rewardVideoAd close");
                            TToast.show(PangleAdActivity.this, "rewardVideoAd close");
                            // The close callback reloads here too, so both branches keep the same
                            // reload behaviour.
                            loadRewardVideoAd();
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "Callback --> rewardVideoAd complete");
                            TToast.show(PangleAdActivity.this, "rewardVideoAd complete");
                            // The reward hook and the reload run in the same order as in the
                            // express branch.
                            onVideoWatched();
                            loadRewardVideoAd();
                        }

                        @Override
                        public void onVideoError() {
                            Log.e(TAG, "Callback --> rewardVideoAd error");
                            TToast.show(PangleAdActivity.this, "rewardVideoAd error");
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                                   String rewardName, int errorCode, String errorMsg) {

                        }


                        @Override
                        public void onSkippedVideo() {
                            TToast.show(PangleAdActivity.this, "onSkippedVideo");
                        }
                    });

                }
            });
    }


    void LoadTTInAd() {
    }


    /**
     * Only clears the ready flag; no request is sent.
     */
    public void loadTTExpressAd() {
        nativeExpressReady = false;
    }

    /**
     * render only starts rendering. The ad is shown later, from onRenderSuccess in the listener
     * set by bindExpressListener. The ready flag is cleared as soon as rendering starts.
     */
    public void showTTExpressAd() {
        // Rendering needs a stored express ad; otherwise a message toast is shown instead.
        if (nativeExpressAd != null) {
            //调用广告render方法，开始渲染模板广告
            nativeExpressAd.render();
            // Cleared right after render starts, before rendering has succeeded or failed.
            nativeExpressReady = false;
        } else {
            TToast.show(PangleAdActivity.this, "\ufffd\ufffd\ufffd\u023c\ufffd\ufffd\u0639\ufffd\ufffd");
        }
    }

    /**
     * Attaches the interaction listener to the given ad; showing depends on onRenderSuccess firing
     * on this listener.
     */
    private void bindExpressListener(TTNativeExpressAd ad) {
        //设置广告交互监听回调
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                TToast.show(PangleAdActivity.this, "Ad closed");
            }

            @Override
            public void onAdClicked(View view, int type) {
                TToast.show(PangleAdActivity.this, "Ad clicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                TToast.show(PangleAdActivity.this, "Ad showed");
                Log.i(TAG, "onAdShow: ");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failures are logged with the current time in milliseconds and shown with
                // the SDK's message and code.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis()));
                TToast.show(PangleAdActivity.this, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Logged with the current time so render start and finish can be matched in the
                // log.
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis()));
                TToast.show(PangleAdActivity.this, "Render success");
                // Showing happens here, after rendering finishes, not in showTTExpressAd.
                nativeExpressAd.showInteractionExpressAd(PangleAdActivity.this);
            }
        });
        if (ad.getInteractionType() != 4) {

        }
    }

    /**
     * Releases the express ad when the activity is destroyed; the full-screen and reward ads are
     * not destroyed here.
     */
    @Override
    protected void onDestroy() {
        // The super call runs first, and the express ad is destroyed after it.
        super.onDestroy();
        //销毁原生插屏
        if (nativeExpressAd != null) {
            // Guarded because nativeExpressAd stays null unless an express ad was stored.
            nativeExpressAd.destroy();
        }
    }

}
