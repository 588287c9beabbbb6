package com.briralin.commons.math.httk.estimate;

public class estimate_gfr_ped
{
	/***
	 * A child's GFR from body surface area (Johnson et al. 2006).
	 * @param bsa body surface area, m2
	 * @return GFR in mL/min per 1.73 m2
	 */
	public static double estimate(double bsa)
	{
		double gfr = -6.1604d * bsa * bsa + 99.054d * bsa - 17.74d;
		return gfr * 1.73d / bsa;
	}
}
