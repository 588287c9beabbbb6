/*
 * Holds one row of the infant weight-for-length reference. For each gender, get_weight_class takes
 * the lengths with their P2.3 and P97.7 weights from WFLTable and finds the pair of neighbouring
 * lengths around a child's height. It interpolates both percentiles linearly between them, then
 * calls the weight underweight below P2.3 and obese above P97.7.
 */
package com.briralin.commons.math.httk.model;

import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;

/**
 * One row of the weight-for-length table: the L, M and S parameters and the weight percentiles
 * (kg) at one length (cm) for one gender.
 */
public class WFL {

    /**
     * The interpolation in get_weight_class expects lengths in increasing order, and a height
     * outside the first-to-last range gets no category.
     */
    private Double length;
    /**
     * These parameters and the middle percentiles have setters only in this class.
     */
    private Double L;
    private Double M;
    private Double S;
    private Double P2_3;
    private Double P5;
    private Double P10;
    private Double P25;
    private Double P50;
    private Double P75;
    private Double P90;
    private Double P95;
    private Double P97_7;
    private Gender gender;

    public Double getLength() {
        return length;
    }

    public void setLength(Double length) {
        this.length = length;
    }

    public void setL(Double L) {
        this.L = L;
    }

    public void setM(Double M) {
        this.M = M;
    }

    public void setS(Double S) {
        this.S = S;
    }

    public Double getP2_3() {
        return P2_3;
    }

    public void setP2_3(Double P2_3) {
        this.P2_3 = P2_3;
    }

    public void setP5(Double P5) {
        this.P5 = P5;
    }

    public void setP10(Double P10) {
        this.P10 = P10;
    }

    public void setP25(Double P25) {
        this.P25 = P25;
    }

    public void setP50(Double P50) {
        this.P50 = P50;
    }

    public void setP75(Double P75) {
        this.P75 = P75;
    }

    public void setP90(Double P90) {
        this.P90 = P90;
    }

    public void setP95(Double P95) {
        this.P95 = P95;
    }

    public Double getP97_7() {
        return P97_7;
    }

    public void setP97_7(Double P97_7) {
        this.P97_7 = P97_7;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }
}
