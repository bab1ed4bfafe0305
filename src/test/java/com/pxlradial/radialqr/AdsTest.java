/*
 * Robolectric tests of MainActivity's ad flow: start-up through MobileAdsManager, banner
 * replacement and sizing, offline failure, rewarded ad loading and showing, and the AppSet service
 * binding. MobileAdsManager is one shared instance, so resetAds clears its flags and queue before
 * each test. start builds and settles an activity, and idle runs the posted main-looper tasks so
 * asynchronous callbacks land before the assertions.
 */
package com.pxlradial.radialqr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Looper;
import android.view.View;

import app.mainui.MainTaskRunnable;
import appset.AppSetServiceClient;
import appset.AppSetServiceProxy;
import com.google.android.gms.internal.ads.oq;
import i2.BannerSize;
import i2.BannerView;
import p2.MobileAdsManager;
import p2.n_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The action the AppSet client binds with; the tests register services under it.
     */
    private static final String ACTION = "com.google.android.gms.appset.service.START";
    private final MobileAdsManager ads = MobileAdsManager.getInstance();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Without this reset, an earlier test's finished start-up would carry over into the next test.
     */
    @Before
    public void resetAds() {
        ads.initializing = ads.initialized = false;
        ads.pendingListeners.clear();
    }

    private static MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle(activity);
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Two runs before start-up finishes share one settingManager and queue both listeners, and
     * idling gives each activity a new banner. A run after start-up queues nothing but still posts
     * a banner.
     */
    @Test
    public void startUpQueuesListenersThenPostsBanner() throws Exception {
        MainActivity first = start(), second = start();
        BannerView firstBanner = first.bannerView, secondBanner = second.bannerView;
        // Clears the state the two start calls left, so both runs below find start-up not yet
        // begun.
        resetAds();
        new MainTaskRunnable(first, 0).run();
        Object manager = ads.settingManager;
        new MainTaskRunnable(second, 0).run();
        assertSame(manager, ads.settingManager);
        assertEquals(2, ads.pendingListeners.size());
        idle();
        assertNotSame(firstBanner, first.bannerView);
        assertNotSame(secondBanner, second.bannerView);
        firstBanner = first.bannerView;
        new MainTaskRunnable(first, 0).run();
        assertTrue(ads.pendingListeners.isEmpty());
        idle();
        assertSame(manager, ads.settingManager);
        assertNotSame(firstBanner, first.bannerView);
    }

    /**
     * A kind-1 run detaches the old banner, clears its listener and installs the new banner as the
     * container's first child.
     */
    @Test
    public void bannerReplacesOldOneAndShowsOnLoad() throws Exception {
        MainActivity activity = start();
        BannerView old = activity.bannerView;
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        new MainTaskRunnable(activity, 1).run();
        assertNull(old.getParent());
        assertNull(old.adListener);
        assertSame(activity.bannerView, activity.adContainer.getChildAt(0));
        idle();
        // After idling, the loaded banner holds one child view.
        assertEquals(1, activity.bannerView.getChildCount());
    }

    @Test
    public void bannerHeightFollowsWidthBandsAndScreenCap() throws Exception {
        // The shown container has 8 dp padding a side, so 427 dp screens give 411 dp banners.
        String[] qualifiers = {"w427dp-h800dp", "w716dp-h800dp", "w427dp-h300dp"};
        // Heights grow with width, 64 dp at 411 and 87 dp at 700, but the 300 dp tall screen caps
        // the 411 dp banner at 50.
        int[][] sizes = {{411, 64}, {700, 87}, {411, 50}};
        for (int i = 0; i < 3; i++) {
            // The qualifiers apply to the next activity, so each pass starts a fresh MainActivity.
            RuntimeEnvironment.setQualifiers(qualifiers[i]);
            MainActivity activity = start();
            new MainTaskRunnable(activity, 1).run();
            BannerSize size = activity.bannerView.adSize;
            assertArrayEquals(sizes[i], new int[] {size.width, size.height});
            assertTrue(size.adaptive);
        }
    }

    @Test
    public void offlineBannerHidesAndRewardedFails() throws Exception {
        // With no active network, the ad loads fail.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity activity = start();
        activity.adContainer.setVisibility(View.VISIBLE);
        new MainTaskRunnable(activity, 1).run();
        // The kind-1 run sets adRequested before anything is idled.
        assertTrue(activity.adRequested);
        idle();
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        // The failure hides the container and clears adRequested without storing a rewarded ad.
        assertFalse(activity.adRequested);
        assertNull(activity.rewardedAd);
        activity.rewardedAd = new oq();
        // With an ad already held, onBannerRequested does not load, so the instance set above
        // stays.
        activity.onBannerRequested();
        idle();
        assertNotNull(activity.rewardedAd);
    }

    @Test
    public void rewardedAdLoadsWithContentCallback() throws Exception {
        MainActivity activity = start();
        // Start-up loads a rewarded ad with its content callback attached and leaves adRequested
        // false once the load ends.
        assertNotNull(activity.rewardedAd.c.callback);
        assertFalse(activity.adRequested);
        activity.rewardedAd = null;
        // A pending flag alone blocks a new load, even when no ad is held.
        activity.adRequested = true;
        activity.onBannerRequested();
        idle();
        assertNull(activity.rewardedAd);
    }

    @Test
    public void storedQrShowsRewardedAdUntilClosed() throws Exception {
        MainActivity activity = start();
        assertNotNull(activity.rewardedAd);
        // Adding to history shows the held rewarded ad, seen here as a dialog whose message is Ad.
        activity.findViewById(R.id.add_history_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ad", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog dismisses the ad, and its content callback then clears rewardedAd.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(activity.rewardedAd);
    }

    @Test
    public void startUpConnectsAppSetToLocalService() throws Exception {
        // The binder carries a local AppSetServiceProxy, so the client should receive that very
        // object rather than a new wrapper.
        Binder binder = new Binder();
        AppSetServiceProxy local = new AppSetServiceProxy(binder);
        binder.attachInterface(local, "com.google.android.gms.appset.internal.IAppSetService");
        Intent intent = new Intent(ACTION).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, "A"), binder);
        start();
        AppSetServiceClient client = (AppSetServiceClient) shadowOf(app).getBoundServiceConnections().get(0);
        assertSame(local, client.service);
    }

    /**
     * A binder without the local interface is wrapped in a new AppSetServiceProxy, a null binder
     * leaves service null, and an unbindable action still completes. The three connects make the
     * two counters read 2 and 1.
     */
    @Test
    public void appSetWrapsOtherBindersOrFails() {
        int[] calls = new int[2];
        Binder other = new Binder();
        ComponentName name = new ComponentName(app, "A");
        shadowOf(app).setComponentNameAndServiceForBindService(name, other);
        assertSame(other, ((AppSetServiceProxy) connect(calls).service).asBinder());
        shadowOf(app).setComponentNameAndServiceForBindService(name, null);
        assertNull(connect(calls).service);
        shadowOf(app).declareActionUnbindable(ACTION);
        connect(calls);
        assertArrayEquals(new int[] {2, 1}, calls);
    }

    /**
     * Builds a fresh client whose two callbacks count into calls, then connects and idles so the
     * bind result arrives before returning.
     */
    private AppSetServiceClient connect(int[] calls) {
        AppSetServiceClient client = new AppSetServiceClient(app, Looper.getMainLooper(), 0, new n_2(),
                () -> calls[0]++, () -> calls[1]++);
        client.connect();
        idle();
        return client;
    }
}
