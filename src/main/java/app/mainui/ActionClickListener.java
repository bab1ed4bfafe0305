/*
 * Handles every main-screen button in one listener, choosing the action by callbackId. Id 0 opens
 * a web page and id 1 runs the consent or privacy-options form flow. Id 2 clears the history, id 3
 * stores the current QR in history, id 4 writes the QR as a PNG to the cache and offers it through
 * a share chooser, and any other id saves it to shared pictures. Ids 3, 4 and the default do
 * nothing unless the activity reports QR content, and export errors are caught so a failed save or
 * share adds no history entry.
 */
package app.mainui;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.zxing.WriterException;

import com.google.android.gms.internal.consent_sdk.b2_2;
import com.google.android.gms.internal.consent_sdk.b7;
import com.google.android.gms.internal.consent_sdk.e7;
import com.google.android.gms.internal.consent_sdk.f0_2;
import com.google.android.gms.internal.consent_sdk.y2_2;
import com.pxlradial.radialqr.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/** Click handler for the main screen buttons, selected by {@link #callbackId}. */
public final class ActionClickListener implements View.OnClickListener {
  /**
   * Fixed at construction. Any value outside 0 to 4 falls into the save branch.
   */
  public final int callbackId;
  public final MainActivity activity;

  public ActionClickListener(MainActivity activity, int callbackId) {
    this.callbackId = callbackId;
    this.activity = activity;
  }

    @Override
    public final void onClick(View view) {
        switch (this.callbackId) {
            case 0:
                {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://qrmaker.example")));
                    return;
                }
            case 1:
                {
                    // Nothing happens until the activity holds consent information.
                    if (activity.consentInfo != null) {
                        // Id 1 selects the callback branch that also shows a snackbar when
                        // dismissal reports an error.
                        ConsentFormCallback callback = new ConsentFormCallback(activity, 1);
                        com.google.android.gms.internal.consent_sdk.p_2 formManager = (com.google.android.gms.internal.consent_sdk.p_2) ((b7) com.google.android.gms.internal.consent_sdk.d.c(activity).e)
                                .c();
                        f0_2.a();
                        y2_2 consentInformation = (y2_2) ((b7) com.google.android.gms.internal.consent_sdk.d.c(activity).h).c();
                        // Each outcome is posted through f0_2.a as an n_2 task carrying the
                        // callback and a code. The code is 0 when no consent information is found,
                        // 2 when b() returns 2, 3 when d yields nothing, and 1 before a retry is
                        // attempted.
                        if (consentInformation == null) {
                            f0_2.a.post(new com.google.android.gms.internal.consent_sdk.n_2(callback, 0));
                        } else if (consentInformation.c.c.get() != null || consentInformation.b() == 2) {
                            if (consentInformation.b() == 2) {
                                f0_2.a.post(new com.google.android.gms.internal.consent_sdk.n_2(callback, 2));
                            } else {
                                // Reached only when c.c holds a value and b() is not 2. The loader
                                // receives the activity and callback, and then an i_2 task for
                                // formManager runs on formManager.b.
                                com.google.android.gms.internal.consent_sdk.l_2 formLoader = (com.google.android.gms.internal.consent_sdk.l_2) formManager.d.get();
                                if (formLoader == null) {
                                    f0_2.a.post(new com.google.android.gms.internal.consent_sdk.n_2(callback, 3));
                                } else {
                                    formLoader.a(activity, callback);
                                    formManager.b.execute(new com.google.android.gms.internal.consent_sdk.i_2(1, formManager));
                                }
                            }
                        } else {
                            f0_2.a.post(new com.google.android.gms.internal.consent_sdk.n_2(callback, 1));
                            // The retry runs only when c() is true and h is still false. h is set
                            // under lock e before the e7 task is queued on the dispatcher's
                            // executor, and the method then returns. Otherwise a warning logs c()
                            // and h under the names in its message.
                            if (consentInformation.c()) {
                                boolean retryInProgress;
                                synchronized (consentInformation.e) {
                                    retryInProgress = consentInformation.h;
                                }
                                if (!retryInProgress) {
                                    synchronized (consentInformation.e) {
                                        consentInformation.h = true;
                                    }
                                    com.google.android.gms.internal.consent_sdk.d dispatcher = consentInformation.b;
                                    j3.RequestSettings requestSettings = consentInformation.i;
                                    b2_2 successListener = new b2_2(consentInformation);
                                    b2_2 failureListener = new b2_2(consentInformation);
                                    e7 retryTask = new e7(dispatcher, activity, requestSettings, successListener, failureListener);
                                    ((Executor) dispatcher.c).execute(retryTask);
                                    return;
                                }
                            }
                            boolean updateCalled = consentInformation.c();
                            boolean retryInProgress;
                            synchronized (consentInformation.e) {
                                retryInProgress = consentInformation.h;
                            }
                            Log.w("UserMessagingPlatform",
                                    "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled
                                    + ", retryRequestIsInProgress=" + retryInProgress);
                        }
                    }
                    return;
                }
            case 2:
                {
                    // History is emptied before persistHistory and refreshHistoryList run, so both
                    // see the empty list.
                    activity.history.clear();
                    activity.persistHistory();
                    activity.refreshHistoryList();
                    activity.showSnackbar("History cleared");
                    return;
                }
            case 3:
                {
                    // Ignored when there is no QR content. onQrStored runs after the history entry
                    // and the snackbar.
                    if (activity.hasQrContent()) {
                        activity.addCurrentToHistory();
                        activity.showSnackbar("QR added to history");
                        activity.onQrStored();
                    }
                    return;
                }
            case 4:
                {
                    if (activity.hasQrContent()) {
                        try {
                            // The bitmap is rendered fresh from currentQr. A WriterException, a
                            // directory that cannot be created or a failed write all end in the
                            // share-failure snackbar.
                            Bitmap bitmap = activity.createExportBitmap(activity.currentQr);
                            File exportDir = new File(activity.getCacheDir(), "exports");
                            if (!exportDir.exists() && !exportDir.mkdirs()) {
                                throw new IOException("Cannot create export directory");
                            }
                            File exportFile = new File(exportDir, MainActivity.buildExportFileName());
                            // try-with-resources closes the stream before the URI is shared. PNG
                            // is lossless, so the quality value 100 has no effect.
                            try (FileOutputStream stream = new FileOutputStream(exportFile)) {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            }
                            // The authority is the package name plus ".fileprovider".
                            // getUriForFile needs a provider declared with that authority whose
                            // paths cover the exports directory in the cache.
                            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", exportFile);
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("image/png");
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            // ClipData together with FLAG_GRANT_READ_URI_PERMISSION gives the chosen
                            // app read access to the URI.
                            intent.setClipData(ClipData.newUri(activity.getContentResolver(), "RadialQR QR code", uri));
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The QR enters history once the file exists and before the chooser
                            // opens, whether or not a target is then picked.
                            activity.addCurrentToHistory();
                            activity.startActivity(Intent.createChooser(intent, "Share QR code"));
                        } catch (IOException | WriterException e) {
                            activity.showSnackbar("Unable to share");
                        }
                    }
                    return;
                }
            default:
                {
                    if (activity.hasQrContent()) {
                        try {
                            Bitmap bitmap = activity.createExportBitmap(activity.currentQr);
                            String fileName = MainActivity.buildExportFileName();
                            // API 29 (Q) and newer save through MediaStore, and older versions use
                            // legacy storage.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                activity.saveToMediaStore(bitmap, fileName);
                            } else {
                                activity.saveToLegacyStorage(bitmap, fileName);
                            }
                            // History, snackbar and onQrStored run only after the save returns
                            // without an exception.
                            activity.addCurrentToHistory();
                            activity.showSnackbar("QR saved to Pictures");
                            activity.onQrStored();
                        } catch (IOException | WriterException e) {
                            activity.showSnackbar("Unable to save");
                        }
                    }
                    return;
                }
        }
    }
}
