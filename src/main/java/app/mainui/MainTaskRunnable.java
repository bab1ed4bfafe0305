/*
 * Runs one of three main-screen jobs chosen by callbackId. Id 0 starts mobile-ads initialization
 * once, or posts id 1 to the activity's handler if initialization already finished. Id 1 builds a
 * banner sized to the ad container and requests an ad. Any other id rebuilds the QR payload, then
 * reuses the cached bitmap, clears the preview or hands rendering to QrGenerationTask on the
 * activity's executor. renderGeneration is bumped whenever a render starts or the preview is
 * cleared, and each render task carries the new value.
 */
package app.mainui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.hf0;
import com.google.android.gms.internal.ads.pl;
import com.google.android.gms.internal.ads.tl;
import com.google.android.gms.internal.ads.tm;
import com.google.android.gms.internal.ads.tr;
import com.pxlradial.radialqr.MainActivity;

import e2.AppUtils;

import p2.AdPreloader;
import p2.AdsClientRegistry;
import p2.InitTask;
import p2.MobileAdsManager;
import p2.SettingManager;

import t2.AdsExecutors;
import t2.AdsLog;

import w1.ArgumentChecks;

/** Main screen tasks: ads start-up (0), banner loading (1) and QR preview rendering. */
public final class MainTaskRunnable implements Runnable {
  /**
   * Fixed at construction. 0 and 1 are special, and any other value renders the preview.
   */
  public final int callbackId;
  public final MainActivity activity;

  public MainTaskRunnable(MainActivity activity, int callbackId) {
    this.callbackId = callbackId;
    this.activity = activity;
  }

    @Override
    public final void run() {
        switch (this.callbackId) {
            case 0:
                {
                    Context applicationContext = activity.getApplicationContext();
                    AdsInitListener listener = new AdsInitListener(activity);
                    MobileAdsManager adsManager = MobileAdsManager.getInstance();
                    // The initializing and initialized checks and the flag change share one lock,
                    // so only the first caller goes on to start initialization. Callers arriving
                    // while it runs just queue their listener.
                    synchronized (adsManager.lock) {
                        if (adsManager.initializing) {
                            adsManager.pendingListeners.add(listener);
                            return;
                        }
                        if (adsManager.initialized) {
                            adsManager.getInitializationStatus();
                            // When already initialized, the listener is not queued and the banner
                            // task is posted directly.
                            activity.handler.post(new MainTaskRunnable(activity, 1));
                            return;
                        }
                        adsManager.initializing = true;
                        adsManager.pendingListeners.add(listener);
                    }
                    // This runs outside the first lock. A null application context goes to
                    // ArgumentChecks.fail instead.
                    if (applicationContext != null) {
                        synchronized (adsManager.settingManagerLock) {
                            // A RemoteException while connecting is logged, and initialization
                            // still continues.
                            try {
                                adsManager.connectSettingManager(applicationContext);
                                SettingManager settingManager = adsManager.settingManager;
                                if (settingManager != null) {
                                    settingManager.registerInitCallback(new hf0(1, adsManager));
                                    adsManager.settingManager.setAdapterCreator(new tr());
                                }
                            } catch (RemoteException e) {
                                AdsLog.logError("MobileAdsSettingManager initialization failed", e);
                            }
                            tl.a(applicationContext);
                            pl backgroundInitFlag = tl.Bc;
                            // Both background branches also need the tl.Bc flag value from the
                            // registry. tm.a selects the primary executor, failing that tm.b
                            // selects the secondary, and otherwise initialization runs on this
                            // thread.
                            if ((Boolean) tm.a.r() && (Boolean) AdsClientRegistry.INSTANCE.flagValues.a(backgroundInitFlag)) {
                                AdsLog.logDebug("Initializing on bg thread");
                                AdsExecutors.primaryExecutor.execute(new InitTask(adsManager, 1));
                            } else if ((Boolean) tm.b.r() && (Boolean) AdsClientRegistry.INSTANCE.flagValues.a(backgroundInitFlag)) {
                                AdsExecutors.secondaryExecutor.execute(new InitTask(adsManager, 0));
                            } else {
                                AdsLog.logDebug("Initializing on calling thread");
                                adsManager.startInitialization();
                            }
                            // One preloader per format is created once initialization has been
                            // started or queued.
                            adsManager.interstitialPreloader = new AdPreloader(applicationContext, i2.AdFormatKind.INTERSTITIAL);
                            adsManager.rewardedPreloader = new AdPreloader(applicationContext, i2.AdFormatKind.REWARDED);
                            adsManager.appOpenPreloader = new AdPreloader(applicationContext, i2.AdFormatKind.APP_OPEN_AD);
                        }
                    } else {
                        ArgumentChecks.fail("Context cannot be null.");
                    }
                    return;
                }
            case 1:
                {
                    // With no ad container, no banner is built, but onBannerRequested still runs.
                    if (activity.adContainer != null) {
                        activity.destroyBanner();
                        (activity.bannerView = new i2.BannerView(activity)).setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                        // Width falls back from the container's inner width to the content root's
                        // width to the display width, and is then converted to dp with a floor of
                        // 1. Example: 1080 px at density 3 gives 360 dp.
                        int widthPx = activity.adContainer.getWidth() - activity.adContainer.getPaddingLeft() - activity.adContainer.getPaddingRight();
                        if (widthPx <= 0) {
                            View contentRoot = activity.contentRoot;
                            if (contentRoot != null) {
                                widthPx = contentRoot.getWidth();
                            }
                        }
                        int widthDp = Math.max(1,
                                Math.round((widthPx <= 0 ? activity.getResources().getDisplayMetrics().widthPixels : widthPx)
                                / activity.getResources().getDisplayMetrics().density));
                        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
                                .getResources();
                        int screenHeightDp;
                        DisplayMetrics displayMetrics;
                        // Screen height in dp. It is -1 when resources, metrics or configuration
                        // are missing, which selects BannerSize.FALLBACK.
                        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                                && resources.getConfiguration() != null) {
                            screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                        } else {
                            screenHeightDp = -1;
                        }
                        i2.BannerSize adSize;
                        if (screenHeightDp == -1) {
                            adSize = i2.BannerSize.FALLBACK;
                        } else {
                            // Height in dp follows width bands, capped at 15% of screen height
                            // (never over 90) and floored at 50. At 360 dp wide, round(360 / 320 *
                            // 50) = 56, and on an 800 dp screen the cap is 90, giving 360x56. At
                            // 700 dp wide, round(700 / 728 * 90) = 87. On a 300 dp tall screen the
                            // cap is 45, so the floor of 50 wins.
                            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
                            int heightDp = Math.max(Math.min(widthDp > 655 ? Math.round(widthDp / 728.0F * 90.0F)
                                    : widthDp > 632 ? 81
                                    : widthDp > 526 ? Math.round(widthDp / 468.0F * 60.0F)
                                    : widthDp > 432 ? 68 : Math.round(widthDp / 320.0F * 50.0F), maxHeight), 50);
                            adSize = new i2.BannerSize(widthDp, heightDp);
                        }
                        // adaptive is set on both the computed size and the fallback size.
                        adSize.adaptive = true;
                        activity.bannerView.setAdSize(adSize);
                        // The banner fills the container's width, wraps its height and is centred.
                        activity.bannerView.setAdListener(new BannerAdListener(activity));
                        activity.adContainer.addView(activity.bannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                        activity.bannerView.loadAd(new i2.BannerRequest(new i2.BannerRequestBuilder(0)));
                    }
                    activity.onBannerRequested();
                    return;
                }
            default:
                {
                    // The payload is shown even when blank. A blank one bumps renderGeneration, so
                    // any earlier render task carries an older number, and then the preview is
                    // cleared.
                    String payload = AppUtils.buildPayload(activity.template, activity.collectFieldValues());
                    activity.showPayload(payload);
                    if (payload.trim().isEmpty()) {
                        activity.renderGeneration++;
                        activity.clearPreview();
                    } else {
                        ExportSettings settings = new ExportSettings(activity.foregroundColor, activity.backgroundColor, activity.roundedModules, activity.errorCorrection);
                        // The key is built from the payload and the settings. If it matches
                        // lastCacheKey and a bitmap is stored, that bitmap is shown again without
                        // rendering, with false as the last argument.
                        String cacheKey = MainActivity.buildCacheKey(payload, settings);
                        if (cacheKey.equals(activity.lastCacheKey)) {
                            Bitmap cachedBitmap = activity.lastBitmap;
                            if (cachedBitmap != null) {
                                activity.showPreview(cachedBitmap, payload, cacheKey, settings, false);
                                return;
                            }
                        }
                        // Each new render takes the next generation number, which QrGenerationTask
                        // posts back with its result.
                        int generation = ++activity.renderGeneration;
                        // The size is at least 720 px. If dpToPx(276) returns 552, 720 is used; if
                        // it returns 828, 828 is used.
                        int sizePx = Math.max(activity.dpToPx(276), 720);
                        activity.statusText.setText("Generating QR...");
                        activity.setActionsEnabled(false);
                        activity.executor.execute(new QrGenerationTask(activity, payload, sizePx, settings, generation, cacheKey));
                    }
                    return;
                }
        }
    }
}
