/*
 * Checks ckd_epi_eq.calc against values worked by hand. Creatinine is chosen so that serumCreat /
 * kappa is 1, 2 or 0.5, and age is 0 so the age factor drops out.
 */
package com.briralin.commons.math.httk;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Race;

import org.junit.jupiter.api.Test;

public class CkdEpiEqTest {

    @Test
    public void followsTheCkdEpi2009Equation () {
        // At kappa both power terms are 1.
        assertEquals(141.d, ckd_epi_eq.calc(0.9, Gender.MALE, Race.NON_HISPANIC_WHITE, 0), 1e-9);
        // 0.7 is the female kappa, which leaves only the female and black factors.
        assertEquals(141.d * 1.018 * 1.159, ckd_epi_eq.calc(0.7, Gender.FEMALE, Race.NON_HISPANIC_BLACK, 0), 1e-9);
        // Above kappa: exponent -1.209; below: alpha, -0.411 for men and -0.329 for women.
        assertEquals(141.d * Math.pow(2, -1.209), ckd_epi_eq.calc(1.8, Gender.MALE, Race.OTHER, 0), 1e-9);
        assertEquals(141.d * Math.pow(0.5, -0.411), ckd_epi_eq.calc(0.45, Gender.MALE, Race.OTHER, 0), 1e-9);
        assertEquals(141.d * Math.pow(0.5, -0.329) * 1.018, ckd_epi_eq.calc(0.35, Gender.FEMALE, Race.OTHER, 0), 1e-9);
        // A ratio of 1 with age 50 isolates 0.993^50, and this race gets no factor.
        assertEquals(141.d * Math.pow(0.993, 50), ckd_epi_eq.calc(0.9, Gender.MALE, Race.MEXICAN_AMERICAN, 50), 1e-9);
    }
}
