package com.briralin.commons.math.httk.get;

import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.GFRCategory;

public class get_gfr_category
{
	/***
	 * GFR category of an estimated GFR. The categories start at 2 years, so anyone younger is
	 * NORMAL.
	 * @param years
	 * @param months age in months
	 * @param gfrest mL/min per 1.73 m2
	 * @return
	 */
	public static GFRCategory get(Integer years, Integer months, Double gfrest)
	{
		if (months < 24 || gfrest >= 60) { return GFRCategory.NORMAL; }
		if (gfrest >= 15) { return GFRCategory.KIDNEY_DISEASE; }
		return GFRCategory.KIDNEY_FAILURE;
	}
}
