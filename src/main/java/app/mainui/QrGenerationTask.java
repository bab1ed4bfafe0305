package app.mainui;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.WriterException;

import com.pxlradial.radialqr.MainActivity;

/** Renders a QR bitmap off the main thread and posts the result back to the activity. */
public final class QrGenerationTask implements Runnable {
  public final MainActivity activity;
  public final String text;
  public final int size;
  public final ExportSettings options;
  public final int requestId;
  public final String cacheKey;

  public QrGenerationTask(
      MainActivity activity,
      String text,
      int size,
      ExportSettings options,
      int requestId,
      String cacheKey) {
    this.activity = activity;
    this.text = text;
    this.size = size;
    this.options = options;
    this.requestId = requestId;
    this.cacheKey = cacheKey;
  }

  /**
   * Runs on the activity's executor. Success and failure are both posted to the activity's handler
   * with the request's generation. Only WriterException becomes the failure task.
   */
  @Override
  public final void run() {
    String payload = this.text;
    int px = this.size;
    ExportSettings settings = this.options;
    int gen = this.requestId;
    String key = this.cacheKey;
    Handler handler = this.activity.handler;
    try {
      Bitmap bitmap = MainActivity.renderQrBitmap(payload, px, settings);
      handler.post(new SaveBitmapTask(this.activity, gen, bitmap, payload, key, settings));
    } catch (WriterException error) {
      handler.post(new ActivityTask(this.activity, gen, 0));
    }
  }
}
