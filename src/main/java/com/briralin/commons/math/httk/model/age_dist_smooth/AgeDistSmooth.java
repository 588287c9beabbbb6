/*
 * One row of the age distribution data: AgeDistSmoothTable fills a list of these from JSON through
 * the setters, and its getByParams returns the first row whose gender and reth both equal the
 * requested pair.
 */
package com.briralin.commons.math.httk.model.age_dist_smooth;

import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Race;

public class AgeDistSmooth {
    private Gender gender;
    /**
     * Jackson binds by property name, so the JSON key for this field must be reth, matching the
     * getter and setter.
     */
    private Race reth;
    private Smooth smth;
    
    
    public Gender getGender() {
        return gender;
    }
    public void setGender(Gender gender) {
        this.gender = gender;
    }
    public Race getReth() {
        return reth;
    }
    public void setReth(Race reth) {
        this.reth = reth;
    }
    public Smooth getSmth() {
        return smth;
    }
    public void setSmth(Smooth smth) {
        this.smth = smth;
    }

}
