/*
 * Posted after a render to pass the bitmap to MainActivity.showPreview together with the payload,
 * cache key and settings it was made with, using true as the final argument.
 */
package app.mainui;

import android.graphics.Bitmap;

import com.pxlradial.radialqr.MainActivity;

/** Shows the rendered bitmap unless a newer render has started meanwhile; a stale bitmap is recycled. */
public final class SaveBitmapTask implements Runnable {
    public final MainActivity activity;

    public final int generation;

    public final Bitmap bitmap;

    public final String payload;

    public final String cacheKey;

    public final ExportSettings settings;

    public SaveBitmapTask(MainActivity activity, int generation, Bitmap bitmap, String payload, String cacheKey, ExportSettings settings) {
        this.activity = activity;
        this.generation = generation;
        this.bitmap = bitmap;
        this.payload = payload;
        this.cacheKey = cacheKey;
        this.settings = settings;
    }

    @Override
    public void run() {

        // The generation captured when the task was made is compared with the activity's current
        // one; for example, a captured 4 against a current 5 drops the bitmap.
        if (generation != activity.renderGeneration) {
            // On this path nothing else receives the bitmap, so it is recycled here.
            bitmap.recycle();
            return;
        }

        activity.showPreview(bitmap, payload, cacheKey, settings, true);
    }
}
