package app.dispatch;

public final class SurfaceSizeChangeEvent implements w0.h_2 {
    public final int height;
    public final int width;

    /**
     * Width comes before height here, the same order passed to the callback.
     */
    public SurfaceSizeChangeEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void invoke(Object obj) {
        ((t0.H_2) obj).onSurfaceSizeChanged(this.width, this.height);
    }
}
