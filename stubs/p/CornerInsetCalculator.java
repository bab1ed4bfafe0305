// Stand-in for the card library: shadow padding.
package p;

public final class CornerInsetCalculator {
    public static float calculateHorizontalPadding(float radius, float maxShadow, boolean prevent) {
        return maxShadow + (prevent ? (float) ((1 - Math.cos(Math.PI / 4)) * radius) : 0);
    }

    public static float calculateVerticalPadding(float radius, float maxShadow, boolean prevent) {
        return calculateHorizontalPadding(radius, maxShadow, prevent) + maxShadow / 2;
    }
}
