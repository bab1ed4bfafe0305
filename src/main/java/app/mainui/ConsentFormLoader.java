/*
 * Listens for the outcome of a consent-information update on MainActivity. Both outcomes first
 * update the request-consent button and then start ad loading when activity.consentInfo.a()
 * returns true. On success it also either calls a ConsentFormCallback's onConsentFormDismissed at
 * once with null, or builds a form loader from the consent SDK's component graph and starts it
 * with load and failure handlers that wrap that callback.
 */
package app.mainui;

import com.google.android.gms.internal.consent_sdk.a0_2;
import com.google.android.gms.internal.consent_sdk.b7;
import com.google.android.gms.internal.consent_sdk.f0_2;
import com.google.android.gms.internal.consent_sdk.m1_2;
import com.google.android.gms.internal.consent_sdk.y2_2;
import com.google.android.gms.internal.consent_sdk.y5_2;
import com.pxlradial.radialqr.MainActivity;

import java.util.Queue;

import adsbridge.ProviderBundle;
import consent.ConsentUpdateFailureListener;
import consent.ConsentUpdateSuccessListener;
import ui.LoaderProvider;

public final class ConsentFormLoader implements ConsentUpdateSuccessListener, ConsentUpdateFailureListener {
    public final MainActivity activity;

    public ConsentFormLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentUpdateFailed() {
        activity.updateRequestConsentButton();
        // After a failed update, ads are loaded only when this check passes; the button is updated
        // regardless.
        if (activity.consentInfo.a()) {
            activity.loadAds();
        }
    }

    @Override
    public void onConsentUpdated() {
        activity.updateRequestConsentButton();
        // A single mode 0 callback serves both the direct dismissal path and the handlers of the
        // loaded form.
        ConsentFormCallback callback = new ConsentFormCallback(activity, 0);
        com.google.android.gms.internal.consent_sdk.d component = com.google.android.gms.internal.consent_sdk.d.c(activity);

        // When this check on the component's h provider holds, no form is built and the callback
        // receives null straight away.
        if (((y2_2) ((b7) component.h).c()).a()) {
            callback.onConsentFormDismissed(null);
        } else {
            ((Queue) ((a0_2) ((b7) component.g).c()).i.get()).add(System.currentTimeMillis());
            // The form manager from the e provider supplies the form source through its c field
            // and the component graph through its a field.
            com.google.android.gms.internal.consent_sdk.p_2 formManager = (com.google.android.gms.internal.consent_sdk.p_2) ((b7) component.e).c();
            f0_2.a();
            com.google.android.gms.internal.consent_sdk.o_2 onFormLoaded = new com.google.android.gms.internal.consent_sdk.o_2(activity, callback);
            y5_2 onFormFailed = new y5_2(2, callback);
            f0_2.a();
            com.google.android.gms.internal.consent_sdk.q_2 formSource = (com.google.android.gms.internal.consent_sdk.q_2) formManager.c.get();
            // With no form source, the failure handler receives an error and nothing is loaded;
            // execution then continues to the ad check below.
            if (formSource == null) {
                onFormFailed.b(new m1_2("No available form can be built.", 3).a());
            } else {
                com.google.android.gms.internal.consent_sdk.c_2 formComponent = (com.google.android.gms.internal.consent_sdk.c_2) formManager.a.c();
                com.google.android.gms.internal.consent_sdk.d graph = formComponent.h;
                y5_2 baseProvider = (y5_2) graph.b;
                // The same scopedProvider instance is given to the bundle, to bundleProvider and
                // to LoaderProvider, so all three read from one provider.
                b7 scopedProvider = b7.a(new y5_2(4, baseProvider));
                y5_2 formProvider = new y5_2(8, formSource);
                // delegateProvider starts with an empty i field; loaderProvider is stored there
                // below, before c() is called on it.
                y5_2 delegateProvider = new y5_2(7);
                y5_2 loaderBase = (y5_2) graph.b;
                b7 handlerProvider = (b7) graph.f;
                com.google.android.gms.internal.consent_sdk.g executorHolder = (com.google.android.gms.internal.consent_sdk.g) graph.i;
                b7 executorProvider = (b7) graph.c;
                ProviderBundle bundle = new ProviderBundle(loaderBase, scopedProvider, handlerProvider, executorHolder, delegateProvider, executorProvider);
                com.google.android.gms.internal.consent_sdk.o_2 bundleProvider = new com.google.android.gms.internal.consent_sdk.o_2(scopedProvider, bundle);
                b7 loaderProvider = b7.a(new LoaderProvider(loaderBase, (b7) graph.d, scopedProvider, executorProvider, formProvider, bundleProvider, (b7) graph.g));
                // If a delegate is already present, k_2.u() is called and the method returns
                // early, so neither the form load nor the trailing ad-loading check runs.
                if (((b7) delegateProvider.i) != null) {
                    androidx.fragment.app.k_2.u();
                    return;
                }

                // i has to be set before c() is called, because c() is what yields the loader cast
                // to l_2.
                delegateProvider.i = loaderProvider;
                com.google.android.gms.internal.consent_sdk.l_2 loader = (com.google.android.gms.internal.consent_sdk.l_2) delegateProvider.c();
                // The n flag is set before b() starts the load with the success and failure
                // handlers.
                loader.n = true;
                loader.b(onFormLoaded, onFormFailed);
            }
        }
        // This is reached on every path except the early return above, including the case with no
        // form source.
        if (activity.consentInfo.a()) {
            activity.loadAds();
        }
    }
}
