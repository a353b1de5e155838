/*
 * A view Animation that builds a Camera transform on each frame, combining a Y-axis rotation with
 * a Z translation. It writes the result into that frame's Transformation matrix, pivoted on a
 * fixed center given at construction.
 */
package com.dorrivik.shenshupaiming.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕Y轴的3D翻转动画
 * 角度从 fromDegrees 转到 toDegrees，旋转中心为 (centerX, centerY)；
 * reverse 为 true 时沿Z轴的深度由 depthZ 退回 0，为 false 时由 0 推到 depthZ。
 */
public class Rotate3dAnimation extends Animation {

    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private final boolean reverse;
    /**
     * One Camera is reused for every frame, and save/restore keep one call's translate and rotate
     * from piling onto the next.
     */
    private final Camera camera = new Camera();

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation on the interpolator's output: going from 0 to 90 at time 0.5 gives
        // 45 degrees.
        float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
        Matrix matrix = t.getMatrix();

        camera.save();
        if (reverse) {
            camera.translate(0.0f, 0.0f, depthZ * (1.0f - interpolatedTime));
        } else {
            camera.translate(0.0f, 0.0f, depthZ * interpolatedTime);
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // 以 (centerX, centerY) 为中心旋转
        matrix.preTranslate(-centerX, -centerY);
        // preTranslate moves the pivot to the origin before the camera transform, and
        // postTranslate moves it back afterwards, so the rotation turns about (centerX, centerY)
        // rather than the view's top-left corner.
        matrix.postTranslate(centerX, centerY);
    }
}
