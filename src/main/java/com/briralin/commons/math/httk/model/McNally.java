package com.briralin.commons.math.httk.model;

import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;

/**
 * The reference adult (ICRP 89) that tissue masses and blood flows are scaled from.
 */
public class McNally {

    /**
     * Tissues with their reference mass (kg) and blood flow (% of cardiac output), male then
     * female. null where none is given: adipose mass is what is left of the body weight, and CO is
     * the cardiac output itself.
     */
    public enum Tissue {
        ADIPOSE(null, null, 5.0, 8.5),
        BLOOD(5.6, 4.1, null, null),
        BRAIN(1.45, 1.3, 12.0, 12.0),
        CO(null, null, null, null),
        GONADS(0.035, 0.011, 0.05, 0.02),
        HEART(0.33, 0.25, 4.0, 5.0),
        KIDNEY(0.31, 0.275, 19.0, 17.0),
        LARGE_INTESTINE(0.37, 0.36, 4.0, 5.0),
        LIVER(1.8, 1.4, 6.5, 6.5),
        LUNG(0.5, 0.42, 2.5, 2.5),
        MUSCLE(29.0, 17.5, 17.0, 12.0),
        PANCREAS(0.14, 0.12, 1.0, 1.0),
        SKELETON(10.5, 7.8, 5.0, 5.0),
        SKIN(3.3, 2.3, 5.0, 5.0),
        SMALL_INTESTINE(0.65, 0.6, 10.0, 11.0),
        SPLEEN(0.15, 0.13, 3.0, 3.0),
        STOMACH(0.15, 0.14, 1.0, 1.0);

        private final Double maleMass;
        private final Double femaleMass;
        private final Double maleFlow;
        private final Double femaleFlow;

        Tissue (Double maleMass, Double femaleMass, Double maleFlow, Double femaleFlow) {
            this.maleMass = maleMass;
            this.femaleMass = femaleMass;
            this.maleFlow = maleFlow;
            this.femaleFlow = femaleFlow;
        }

        public Double getMass (Gender gender) {
            return gender.equals(Gender.MALE) ? maleMass : femaleMass;
        }

        public Double getFlowPercent (Gender gender) {
            return gender.equals(Gender.MALE) ? maleFlow : femaleFlow;
        }
    }

    /* reference height in cm */
    public static double getHeight (Gender gender) {
        return gender.equals(Gender.MALE) ? 176.d : 163.d;
    }

    /* reference weight in kg */
    public static double getWeight (Gender gender) {
        return gender.equals(Gender.MALE) ? 73.d : 60.d;
    }

    /* reference cardiac output in L/h */
    public static double getCardiacOutput (Gender gender) {
        return gender.equals(Gender.MALE) ? 390.d : 354.d;
    }
}
