// Stand-in for the card library: a card background's radii.
package p;

public final class CardViewRadii {
    public float cardViewRadius;
    public float maxShadowSize;
}
