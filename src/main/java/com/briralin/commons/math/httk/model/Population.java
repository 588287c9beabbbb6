/*
 * Carries one virtual person through the population pipeline, and a different step fills each
 * group of fields. tissue_masses_flows reads gender, height, weight and years, and sets tissues,
 * weightAdj, bsaAdj, orgFlowCheck and millionCellsPerGLiver. estimate_gfr then sets serumCreat and
 * gfrest, reading bsaAdj for anyone under 18, so it must run after tissue_masses_flows.
 * estimate_hematocrit sets hematocrit from gender, race, years and months.
 */
package com.briralin.commons.math.httk.model;

import com.briralin.commons.math.httk.model.McNally.Tissue;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Race;

import java.util.Map;

/**
 * One person of a population. Plain holder: every value stays null until set.
 */
public class Population {

    private Gender gender;
    private Race race;
    /**
     * estimate_gfr treats 18 and above as adult, and estimate_hematocrit treats below 1 as infant.
     */
    private Integer years; // age in whole years
    /**
     * Under 1 year this indexes the 12-entry infant hematocrit table, so it must be 0 to 11 there.
     */
    private Integer months; // age in months
    private Double height; // cm
    private Double weight; // kg
    /**
     * Adipose mass is set to weightAdj minus the other tissue masses, so it is 0 when those masses
     * exceed the weight.
     */
    private Double weightAdj; // kg, at least the sum of the tissue masses
    /**
     * Stored as the m2 result times 10000, and estimate_gfr divides by 10000 again, so 1.1 m2 is
     * kept as 11000.
     */
    private Double bsaAdj; // body surface area of height and weightAdj, cm2
    /**
     * Only adults get one, copied from a drawn survey row; for children it stays null.
     */
    private Double serumCreat; // serum creatinine, mg/dL
    private Double hematocrit; // %
    private Double gfrest; // estimated GFR, mL/min per 1.73 m2
    private Map<Tissue, TissueMassFlow> tissues;
    private Double orgFlowCheck; // sum of the tissue flows over cardiac output
    /**
     * Computed as 10^(2.05 - 0.0012 × years), which is about 112 at 0 years and about 97.7 at 50.
     */
    private Double millionCellsPerGLiver;

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public Race getRace() {
        return race;
    }

    public void setRace(Race race) {
        this.race = race;
    }

    public Integer getYears() {
        return years;
    }

    public void setYears(Integer years) {
        this.years = years;
    }

    public Integer getMonths() {
        return months;
    }

    public void setMonths(Integer months) {
        this.months = months;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getWeightAdj() {
        return weightAdj;
    }

    public void setWeightAdj(Double weightAdj) {
        this.weightAdj = weightAdj;
    }

    public Double getBsaAdj() {
        return bsaAdj;
    }

    public void setBsaAdj(Double bsaAdj) {
        this.bsaAdj = bsaAdj;
    }

    public Double getSerumCreat() {
        return serumCreat;
    }

    public void setSerumCreat(Double serumCreat) {
        this.serumCreat = serumCreat;
    }

    public Double getHematocrit() {
        return hematocrit;
    }

    public void setHematocrit(Double hematocrit) {
        this.hematocrit = hematocrit;
    }

    public Double getGfrest() {
        return gfrest;
    }

    public void setGfrest(Double gfrest) {
        this.gfrest = gfrest;
    }

    public Map<Tissue, TissueMassFlow> getTissues() {
        return tissues;
    }

    public void setTissues(Map<Tissue, TissueMassFlow> tissues) {
        this.tissues = tissues;
    }

    public Double getOrgFlowCheck() {
        return orgFlowCheck;
    }

    public void setOrgFlowCheck(Double orgFlowCheck) {
        this.orgFlowCheck = orgFlowCheck;
    }

    public Double getMillionCellsPerGLiver() {
        return millionCellsPerGLiver;
    }

    public void setMillionCellsPerGLiver(Double millionCellsPerGLiver) {
        this.millionCellsPerGLiver = millionCellsPerGLiver;
    }
}
