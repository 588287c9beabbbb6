package com.briralin.commons.math.httk;

import com.briralin.commons.math.httk.model.age_dist_smooth.AgeDistSmoothTable;
import com.briralin.commons.math.httk.model.age_dist_smooth.Smooth;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Race;
import com.briralin.commons.math.stat.AliasMethod;

import java.util.ArrayList;
import java.util.List;

public class age_draw_smooth
{
	/***
	 * Draws an age in whole months from the smoothed age distribution of the gender and race.
	 * @param gender
	 * @param reth
	 * @param minAgeMonths
	 * @param maxAgeMonths
	 * @return age in months, from minAgeMonths to maxAgeMonths
	 */
	public static int drawSmooth(Gender gender, Race reth, Double minAgeMonths, Double maxAgeMonths)
	{
		AgeDistSmoothTable table = AgeDistSmoothTable.getInstance();
		table.loadDefault();
		Smooth smth = table.getByParams(gender, reth).getSmth();

		// The spline at each whole month, a negative value counting as 0.
		int min = (int) Math.ceil(minAgeMonths);
		List<Double> probs = new ArrayList<Double> ();
		for (int month = min; month <= maxAgeMonths; month++) {
			probs.add(Math.max(0.d, smth.predict(month)));
		}
		return min + new AliasMethod(probs).next();
	}
}
