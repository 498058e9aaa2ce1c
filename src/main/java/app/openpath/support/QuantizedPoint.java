/*
 * Snaps a weighted point to an integer grid of step 1/scale and keeps the rounding error. For
 * example, x 1.37 at scale 10 gives 14 with a residual of -0.03.
 */
package app.openpath.support;

public final class QuantizedPoint
{
    public final int x;
    public final int y;
    public final double residualX;
    public final double residualY;
    public final double weight;

    public QuantizedPoint(final double x, final double y, final double weight, final double scale)
    {
        this.x = (int)Math.round(x * scale);
        this.y = (int)Math.round(y * scale);
        this.residualX = x - (double)this.x / scale;
        this.residualY = y - (double)this.y / scale;
        this.weight = weight;
    }
}
