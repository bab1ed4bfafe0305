/*
 * Drives MainActivity's consent flow under Robolectric through several consent states and checks
 * the effect on the privacy button, the banner ad and the shared MobileAdsManager. Each test uses
 * start to change consentInfo or the environment after create and before the rest of the
 * lifecycle. It then calls TestSupport.settle to finish queued work before checking views,
 * dialogs, toasts and logs. MobileAdsManager is a single shared instance, so resetAds clears its
 * flags and pending listeners before every test, keeping one test's ad start out of the next.
 */
package com.pxlradial.radialqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.internal.consent_sdk.f0_2;
import com.google.android.gms.internal.consent_sdk.l_2;
import com.google.android.gms.internal.consent_sdk.y2_2;

import j3.RequestSettings;
import java.util.function.Consumer;
import p2.MobileAdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Before
    public void resetAds() {
        MobileAdsManager ads = MobileAdsManager.getInstance();
        ads.initializing = false;
        ads.initialized = false;
        // Pending listeners are cleared too, or listeners queued by an earlier test's activity
        // would still be waiting.
        ads.pendingListeners.clear();
    }

    // The update task is still queued when the hook runs.
    private static MainActivity start(Consumer<y2_2> beforeUpdate) {
        // Only create() runs here, so the hook can change state before start, postCreate, resume
        // and visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        beforeUpdate.accept(controller.get().consentInfo);
        return controller.start().postCreate(null).resume().visible().get();
    }

    private static void tapPrivacy(MainActivity activity) {
        activity.findViewById(R.id.privacy_button).performClick();
    }

    @Test
    public void notRequiredLoadsAdsAndPrivacyTapSaysUnavailable() throws Exception {
        // With an empty hook the flow ends with the privacy button hidden and a banner created.
        MainActivity activity = start(i -> { });
        TestSupport.settle(activity);
        assertEquals(View.GONE, activity.privacyButton.getVisibility());
        assertNotNull(activity.bannerView);

        tapPrivacy(activity);
        // The toast is posted, so the main looper is idled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Privacy options unavailable", ShadowToast.getTextOfLatestToast());

        // Resetting drops the earlier toast, so the null check below sees only what the next tap
        // does.
        ShadowToast.reset();
        // With consentInfo null a tap shows no toast at all.
        activity.consentInfo = null;
        tapPrivacy(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void eeaFormThenButtonAndAdsAndPrivacyTapShowsFormAndLoadsNext() throws Exception {
        // debugGeography is set to DEBUG_GEOGRAPHY_EEA on i.i before the queued update runs, which
        // leads to a form dialog.
        MainActivity activity = start(i -> i.i.debugGeography = RequestSettings.DEBUG_GEOGRAPHY_EEA);
        TestSupport.settle(activity);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        // Until the form is answered no banner exists and MobileAdsManager has neither started nor
        // finished initialising.
        assertNull(activity.bannerView);
        assertFalse(MobileAdsManager.getInstance().initializing || MobileAdsManager.getInstance().initialized);

        // Accepting closes the form, shows the privacy button and creates the banner.
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle(activity);
        assertFalse(form.isShowing());
        assertEquals(View.VISIBLE, activity.privacyButton.getVisibility());
        assertNotNull(activity.bannerView);

        // The current value of consentInfo.c.d is kept for comparison once the privacy dialog has
        // been dismissed.
        l_2 shown = activity.consentInfo.c.d.get();
        tapPrivacy(activity);
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        // The privacy tap opens a new dialog rather than showing the first form again.
        assertNotSame(form, privacy);
        assertTrue(privacy.isShowing());
        privacy.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.settle(activity);
        assertFalse(privacy.isShowing());
        assertNull(ShadowToast.getLatestToast());
        assertEquals(View.VISIBLE, activity.privacyButton.getVisibility());
        // After dismissal consentInfo.c.d holds a different non-null value, so a fresh one is
        // ready for the next tap.
        assertNotNull(activity.consentInfo.c.d.get());
        assertNotSame(shown, activity.consentInfo.c.d.get());
    }

    @Test
    public void requiredWithoutFormSourceLoadsNoForm() throws Exception {
        // The posted step runs after the update task, before its result is handed over.
        MainActivity activity = start(i -> {
            i.i.debugGeography = RequestSettings.DEBUG_GEOGRAPHY_EEA;
            // i.c.c is set to null at that point, and the run then ends with no dialog, nothing in
            // info.c.d, the privacy button shown and no banner.
            f0_2.a.post(() -> i.c.c.set(null));
        });
        y2_2 info = activity.consentInfo;
        TestSupport.settle(activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(info.c.d.get());
        assertEquals(View.VISIBLE, activity.privacyButton.getVisibility());
        assertNull(activity.bannerView);
    }

    @Test
    public void offlineFailsWithoutAdsAndPrivacyTapRetriesOnce() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored later in the test.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A known status shows whether the failure refreshes the button.
        MainActivity activity = start(i -> {
            // Removing the active network makes the update fail.
            shadowOf(cm).setActiveNetworkInfo(null);
            i.status = 1;
        });
        y2_2 info = activity.consentInfo;
        TestSupport.settle(activity);
        assertEquals(View.VISIBLE, activity.privacyButton.getVisibility());
        // After the failure info.a() is false, no banner exists and ads have not started.
        assertFalse(info.a());
        assertNull(activity.bannerView);
        assertFalse(MobileAdsManager.getInstance().initializing || MobileAdsManager.getInstance().initialized);

        tapPrivacy(activity);
        // The first tap while offline sets info.h.
        assertTrue(info.h);
        // A second tap while info.h is set is refused with exactly one UserMessagingPlatform log
        // line starting "Retry request is not executed".
        tapPrivacy(activity);
        assertEquals(1, ShadowLog.getLogsForTag("UserMessagingPlatform").size());
        assertTrue(ShadowLog.getLogsForTag("UserMessagingPlatform").get(0).msg
                .startsWith("Retry request is not executed"));
        // Restoring the network and settling lets the retried request finish: the unavailable
        // toast appears, info.h is cleared and info.b() returns 2.
        shadowOf(cm).setActiveNetworkInfo(network);
        TestSupport.settle(activity);
        assertEquals("Privacy options unavailable", ShadowToast.getTextOfLatestToast());
        assertFalse(info.h);
        assertEquals(2, info.b());
    }
}
