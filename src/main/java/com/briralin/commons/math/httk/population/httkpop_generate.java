package com.briralin.commons.math.httk.population;

import com.briralin.commons.math.httk.model.Population;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.GFRCategory;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Race;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.WeightCategory;

import java.util.List;

public class httkpop_generate
{
	public enum Method { VIRTUAL, DIRECT };
	
	/***
	 * 
	 * TODO warning function does not validate correctness in number of
	 * samples returned when restrictions are included. Be sure to do this
	 * 
	 * Checks input for validity and calls respective function if input is valid.
	 * @param method
	 * @param samples
	 * @param numMales
	 * @param numFemales
	 * @param reths
	 * @param weight
	 * @param gfr
	 * @param minAgeYears
	 * @param maxAgeYears
	 * @param minAgeMonths
	 * @param maxAgeMonths
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static List<Population> generate(Method method, Integer samples, Integer numMales, Integer numFemales,
			List<Race> reths,
			List<WeightCategory> weight,
			List<GFRCategory> gfr,
			Double minAgeYears, Double maxAgeYears, Double minAgeMonths, Double maxAgeMonths) throws IllegalArgumentException
	{
		// Defaults: 0 to 79 years gives months 0 to 12*80-1 = 959.
		if (minAgeYears == null) { minAgeYears = 0.0; }
		if (maxAgeYears == null) { maxAgeYears = 79.0; }
		if (minAgeMonths == null) { minAgeMonths = 12 * minAgeYears; }
		if (maxAgeMonths == null) { maxAgeMonths = 12 * (maxAgeYears + 1) - 1; }

		// Months must fall in the stated years: floor(959/12) = 79 passes, while 960 gives 80 and
		// is rejected.
		if (Math.floor(minAgeMonths / 12) != minAgeYears || 
				Math.floor(maxAgeMonths / 12) != maxAgeYears) {
			System.out.println(maxAgeMonths / 12);
			System.out.println((maxAgeMonths / 12 != maxAgeYears));
			throw new IllegalArgumentException("Years and months don't agree");
		}

		// Needs samples, or both per-gender counts.
		if (samples == null && (numMales == null || numFemales == null)) {
			throw new IllegalArgumentException("Either numSamples or numMales/numFemales need to be provided");
		}
		
		// method must not be null.
		if (method.equals(Method.DIRECT)) {
			return httkpop_direct_resample.sample(samples, numMales, numFemales, reths, weight, gfr, minAgeYears, maxAgeYears, minAgeMonths, maxAgeMonths);
		} else if (method.equals(Method.VIRTUAL)) {
			return httkpop_virtual_indiv.sample(samples, numMales, numFemales, reths, weight, gfr, minAgeYears, maxAgeYears, minAgeMonths, maxAgeMonths);
		}
		// Only reached for a Method value not handled above.
		return null;
	}
}
