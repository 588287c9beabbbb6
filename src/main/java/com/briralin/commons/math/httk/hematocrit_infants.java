package com.briralin.commons.math.httk;

public class hematocrit_infants
{
	// Mean hematocrit (%) for each month of the first year, from a paediatric reference: high at
	// birth, lowest at 2 to 3 months.
	private static final double[] HEMATOCRIT = { 51.d, 44.d, 35.d, 33.d, 34.d, 35.d, 36.d, 36.d, 36.d, 36.d, 35.5d, 35.5d };

	/***
	 * @param months age in months, 0 to 11
	 * @return mean hematocrit in %
	 */
	public static double estimate(Integer months)
	{
		return HEMATOCRIT[months];
	}
}
