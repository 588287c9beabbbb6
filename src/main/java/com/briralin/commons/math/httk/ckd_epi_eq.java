package com.briralin.commons.math.httk;

import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Race;

public class ckd_epi_eq
{
	/***
	 * CKD-EPI 2009 creatinine equation.
	 * @param serumCreat serum creatinine, mg/dL
	 * @param gender
	 * @param race
	 * @param years age in years
	 * @return GFR in mL/min per 1.73 m2
	 */
	public static double calc(Double serumCreat, Gender gender, Race race, Integer years)
	{
		boolean female = gender.equals(Gender.FEMALE);
		double kappa = female ? 0.7d : 0.9d;
		double alpha = female ? -0.329d : -0.411d;
		double ratio = serumCreat / kappa;

		double gfr = 141.d * Math.pow(Math.min(ratio, 1.d), alpha) * Math.pow(Math.max(ratio, 1.d), -1.209d)
				* Math.pow(0.993d, years);
		if (female) { gfr *= 1.018d; }
		if (race.equals(Race.NON_HISPANIC_BLACK)) { gfr *= 1.159d; }
		return gfr;
	}
}
