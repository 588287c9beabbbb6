/*
 * Stores the knots, coefficients and interval of a fitted smoothing spline and evaluates it
 * through jdistlib's SmoothSpline. Jackson builds instances inside the height-weight and
 * hematocrit spline rows using the bean properties knot, nk, min, range and coef.
 */
package com.briralin.commons.math.httk.model.splines;

import java.util.List;

import net.sourceforge.jdistlib.math.spline.SmoothSpline;

public class Spline {
    private List<Double> knot;
    private Integer nk;
    private Integer min;
    private Integer range;
    private List<Double> coef;

    public List<Double> getKnot () {
        return knot;
    }

    public void setKnot (List<Double> knot) {
        this.knot = knot;
    }

    public Integer getNk () {
        return nk;
    }

    public void setNk (Integer nk) {
        this.nk = nk;
    }

    public Integer getMin () {
        return min;
    }

    public void setMin (Integer min) {
        this.min = min;
    }

    public Integer getRange () {
        return range;
    }

    public void setRange (Integer range) {
        this.range = range;
    }

    public List<Double> getCoef () {
        return coef;
    }

    public void setCoef (List<Double> coef) {
        this.coef = coef;
    }

    /**
     * Copies the boxed knot and coefficient lists into fresh primitive arrays on every call. min
     * and range are unboxed, so both must be set before predicting.
     */
    public double predict (double x) {
        double knot[] = new double[this.knot.size()];
        double coef[] = new double[this.coef.size()];

        for (int i = 0; i < this.knot.size(); i++) {
            knot[i] = this.knot.get(i);
        }
        for (int i = 0; i < this.coef.size(); i++) {
            coef[i] = this.coef.get(i);
        }

        // The upper bound is computed as min + range, so min 20 and range 60 pass the interval 20
        // to 80.
        return SmoothSpline.predict(knot, coef, min, min + range, x, 0);
    }
}
