/*
 * Holds one surveyed person as parsed by SurveyTable, which fills the fields in the fixed CSV
 * column order and then derives weightClass. estimate_gfr uses the rows aged 18 or more that have
 * a creatinine, split by gender. It draws among them with prob as the weight and copies the drawn
 * creatinine onto a virtual adult.
 */
package com.briralin.commons.math.httk.model;

import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Race;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.WeightCategory;

/**
 * One surveyed person, a row of survey.csv. Values missing from the row stay null.
 */
public class SurveyInfo {

    private Gender gender;
    private Race race;
    private Integer ageYears;
    private Integer ageMonths; // age in months
    /**
     * SurveyTable divides this by 100 for BMI, so 170 cm and 65 kg give 65 / 1.7² ≈ 22.5.
     */
    private Double heightLengthAverage; // cm
    private Double weight; // kg
    private Double hematocritPercent;
    /**
     * A row with null here is never drawn for a virtual adult.
     */
    private Double creatinine; // serum creatinine, mg/dL
    /**
     * Used only relative to the other rows' weights, because AliasMethod normalises by their sum.
     */
    private Double prob; // survey weight
    /**
     * Stays null when height or weight is missing, and also when an infant's length falls outside
     * the weight-for-length table.
     */
    private WeightCategory weightClass; // worked out from the row's own values on load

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

    public Integer getAgeYears() {
        return ageYears;
    }

    public void setAgeYears(Integer ageYears) {
        this.ageYears = ageYears;
    }

    public Integer getAgeMonths() {
        return ageMonths;
    }

    public void setAgeMonths(Integer ageMonths) {
        this.ageMonths = ageMonths;
    }

    public Double getHeightLengthAverage() {
        return heightLengthAverage;
    }

    public void setHeightLengthAverage(Double heightLengthAverage) {
        this.heightLengthAverage = heightLengthAverage;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getHematocritPercent() {
        return hematocritPercent;
    }

    public void setHematocritPercent(Double hematocritPercent) {
        this.hematocritPercent = hematocritPercent;
    }

    public Double getCreatinine() {
        return creatinine;
    }

    public void setCreatinine(Double creatinine) {
        this.creatinine = creatinine;
    }

    public Double getProb() {
        return prob;
    }

    public void setProb(Double prob) {
        this.prob = prob;
    }

    public WeightCategory getWeightClass() {
        return weightClass;
    }

    public void setWeightClass(WeightCategory weightClass) {
        this.weightClass = weightClass;
    }
}
