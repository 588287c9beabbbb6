package com.briralin.commons.math.httk.estimate;

import com.briralin.commons.math.httk.hematocrit_infants;
import com.briralin.commons.math.httk.model.Population;
import com.briralin.commons.math.httk.model.splines.KDE;
import com.briralin.commons.math.httk.model.splines.spline_hematocrit.SplineHematocrit;
import com.briralin.commons.math.httk.model.splines.spline_hematocrit.SplineHematocritTable;
import com.briralin.commons.math.stat.AliasMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class estimate_hematocrit
{
	private static final Random random = new Random();

	/***
	 * Sets hematocrit (%) on each person: the infant mean under 1 year, else the spline of the
	 * person's gender and race at the age in months plus a residual drawn from its KDE.
	 * @param pop
	 */
	public static void estimate(List<Population> pop)
	{
		SplineHematocritTable table = SplineHematocritTable.getInstance();
		table.loadDefault();

		for (Population p : pop) {
			if (p.getYears() < 1) {
				p.setHematocrit(hematocrit_infants.estimate(p.getMonths()));
				continue;
			}
			for (SplineHematocrit h : table.getList()) {
				if (!p.getGender().equals(h.getGender()) || !p.getRace().equals(h.getRace())) { continue; }

				KDE kde = h.getHctKDE();
				List<Double> probs = new ArrayList<Double> ();
				for (Integer w : kde.getW()) { probs.add((double) w); }
				// A residual row picked by W, plus normal noise of variance H.
				double resid = kde.getX().get(new AliasMethod(probs).next()).get(0)
						+ random.nextGaussian() * Math.sqrt(kde.getH().get(0).get(0));
				p.setHematocrit(h.getHctSpline().predict(p.getMonths()) + resid);
			}
		}
	}
}
