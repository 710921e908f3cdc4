// Stand-in for CardView's package-private shadow padding math (not served under this name): RoundRectDrawableWithShadow's padding.
package cardshadow;

public final class CardPadding {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    public static float horizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }

    public static float verticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius) : maxShadowSize * 1.5f;
    }
}
