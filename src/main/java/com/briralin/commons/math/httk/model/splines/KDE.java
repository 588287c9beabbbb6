package com.briralin.commons.math.httk.model.splines;

import java.util.List;

/**
 * Kernel density of residuals: rows X picked by the integer weights W, plus normal noise with the
 * bandwidth matrix H as covariance. Jackson binds it through the setters, so the JSON keys are
 * h, w and x.
 */
public class KDE {
    private List<List<Double>> H;
    private List<Integer> W;
    private List<List<Double>> X;

    public List<List<Double>> getH () {
        return H;
    }

    public void setH (List<List<Double>> H) {
        this.H = H;
    }

    public List<Integer> getW () {
        return W;
    }

    public void setW (List<Integer> W) {
        this.W = W;
    }

    public List<List<Double>> getX () {
        return X;
    }

    public void setX (List<List<Double>> X) {
        this.X = X;
    }

}
