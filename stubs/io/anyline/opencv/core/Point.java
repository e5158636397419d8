// Stands in for io.anyline.opencv.core.Point of the scanning SDK's OpenCV binding (libopencv_java3_al, not
// available): a point in image coordinates.
package io.anyline.opencv.core;

public class Point {
    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
