/*
 * One row of the height and weight spline data, keyed by a gender and a race.
 * SplineHeightWeightTable reads a list of these from spline_heightweight.json. Jackson fills each
 * field through the setter named after it, including the nested Spline objects and the KDE.
 */
package com.briralin.commons.math.httk.model.splines.spline_heightweight;

import com.briralin.commons.math.httk.model.splines.KDE;
import com.briralin.commons.math.httk.model.splines.Spline;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Race;

public class SplineHeightWeight {
    private Gender g;
    private Race r;
    /**
     * Each Spline evaluates its fitted curve with predict, using its own knots, coefficients and
     * interval.
     */
    private Spline heightSpline;
    private Spline weightSpline;
    private KDE hwKDE;
    /**
     * Primitive int, so it reads 0 rather than null when the JSON leaves it out, unlike the object
     * fields.
     */
    private int nkde;

    public Gender getG () {
        return g;
    }

    public void setG (Gender g) {
        this.g = g;
    }

    public Race getR () {
        return r;
    }

    public void setR (Race r) {
        this.r = r;
    }

    public Spline getHeightSpline () {
        return heightSpline;
    }

    public void setHeightSpline (Spline heightSpline) {
        this.heightSpline = heightSpline;
    }

    public Spline getWeightSpline () {
        return weightSpline;
    }

    public void setWeightSpline (Spline weightSpline) {
        this.weightSpline = weightSpline;
    }

    public KDE getHwKDE () {
        return hwKDE;
    }

    public void setHwKDE (KDE hwKDE) {
        this.hwKDE = hwKDE;
    }

    public int getNkde () {
        return nkde;
    }

    public void setNkde (int nkde) {
        this.nkde = nkde;
    }

}
