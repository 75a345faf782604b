/*
 * Implementations receive float 2D points, 3D points, or rectangular bounds.
 */
package com.renledex;

public interface PointSetter {
    void setPoint(float x, float y);
    void setPoint3D(float x, float y, float z);
    void setBounds(float x, float y, float width, float height);
}
