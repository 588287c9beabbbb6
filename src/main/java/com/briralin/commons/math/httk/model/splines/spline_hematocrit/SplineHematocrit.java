/*
 * One row of the hematocrit spline data, keyed by gender and race, holding a fitted Spline and a
 * KDE. SplineHematocritTable reads a list of these from spline_hematocrit.json through the
 * setters. The JSON key here is race, not reth as in AgeDistSmooth.
 */
package com.briralin.commons.math.httk.model.splines.spline_hematocrit;

import com.briralin.commons.math.httk.model.splines.KDE;
import com.briralin.commons.math.httk.model.splines.Spline;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Race;

public class SplineHematocrit {

    private Gender gender;
    private Race race;
    /**
     * Evaluated through Spline.predict, which needs the nested min and range to be set.
     */
    private Spline hctSpline;
    private KDE hctKDE;

    public Gender getGender () {
        return gender;
    }

    public void setGender (Gender gender) {
        this.gender = gender;
    }

    public Race getRace () {
        return race;
    }

    public void setRace (Race race) {
        this.race = race;
    }

    public Spline getHctSpline () {
        return hctSpline;
    }

    public void setHctSpline (Spline hctSpline) {
        this.hctSpline = hctSpline;
    }

    public KDE getHctKDE () {
        return hctKDE;
    }

    public void setHctKDE (KDE hctKDE) {
        this.hctKDE = hctKDE;
    }

}
