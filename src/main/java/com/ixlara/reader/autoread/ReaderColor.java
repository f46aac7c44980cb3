/*
 * Holds an immutable RGB colour, with each 8-bit channel stored in a short. It is built from a
 * packed 0xRRGGBB int or from three components, each masked to 0–255. intValue repacks the
 * channels and also serves as the hash, so equal colours hash alike.
 */
package com.ixlara.reader.autoread;

public final class ReaderColor {
    /**
     * RGB颜色分量
     */
    public final short blue;
    public final short green;
    public final short red;

    public ReaderColor(int rgb) {
        super();
        // The alpha byte is dropped: 0xFF336699 gives red 51, green 102 and blue 153.
        this.red = (short) ((rgb >> 16) & 0xFF);
        this.green = (short) ((rgb >> 8) & 0xFF);
        this.blue = (short) (rgb & 0xFF);
    }

    public ReaderColor(int r, int g, int b) {
        super();
        // Out-of-range values wrap rather than clamp: 300 becomes 44 and -1 becomes 255.
        this.red = (short) (r & 0xFF);
        this.green = (short) (g & 0xFF);
        this.blue = (short) (b & 0xFF);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ReaderColor)) {
            return false;
        }
        ReaderColor color = (ReaderColor) object;
        return (color.red == this.red) && (color.green == this.green)
                && (color.blue == this.blue);
    }

    @Override
    public final int hashCode() {
        return intValue();
    }

    public final int intValue() {
        // The result has no alpha byte, so it lies between 0 and 0xFFFFFF; (51, 102, 153) packs
        // back to 0x336699.
        return this.red << 16 | this.green << 8 | this.blue;
    }

    @Override
    public final String toString() {
        return "ReaderColor(" + String.valueOf(this.red) + ", "
                + String.valueOf(this.green) + ", " + String.valueOf(this.blue)
                + ")";
    }
}
