// Stand-in for the design library: interpolators.
package d4;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public final class AnimationInterpolators {
    public static final TimeInterpolator LINEAR = new LinearInterpolator();
}
