/*
 * A mutable pair of float coordinates, set by the constructor and then read or replaced through
 * plain getters and setters.
 */
package com.ixlara.reader.model;

public final class PointF2 {
  float x = 0;
  float y = 0;

  public PointF2(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public final float getX() {
    return x;
  }

  public final float getY() {
    return y;
  }

  public final void setX(float x) {
    this.x = x;
  }

  public final void setY(float y) {
    this.y = y;
  }

}
