// Stand-in for the ads SDK: the start-up manager.
package p2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import appset.AppSetServiceClient;
import i2.CallbackResult;
import java.util.ArrayList;
import java.util.List;
import t2.AdsLog;
import ui.style.StatusCallback;

public class MobileAdsManager {
    static MobileAdsManager instance = new MobileAdsManager();
    public Object lock = new Object(), settingManagerLock = new Object();
    public boolean initializing, initialized;
    public List<StatusCallback> pendingListeners = new ArrayList<>();
    public Context context;
    public SettingManager settingManager;
    public AdPreloader interstitialPreloader, rewardedPreloader, appOpenPreloader;

    public static MobileAdsManager getInstance() {
        return instance;
    }

    public CallbackResult getInitializationStatus() {
        return new CallbackResult();
    }

    public void connectSettingManager(Context context) throws android.os.RemoteException {
        this.context = context;
        settingManager = new SettingManager();
    }

    public void startInitialization() {
        new AppSetServiceClient(context, Looper.getMainLooper(), 0, new n_2(),
                () -> AdsLog.logDebug("connected"), () -> AdsLog.logDebug("not connected")).connect();
        new Handler(Looper.getMainLooper()).post(settingManager.initCallback);
    }

    public static boolean online(Context context) {
        android.net.NetworkInfo ni = ((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }
}
