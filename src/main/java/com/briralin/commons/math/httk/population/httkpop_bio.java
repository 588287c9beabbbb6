/*
 * Turns each virtual individual into a map of named physiological parameters, giving one map per
 * person in input order. Each map draws on the person's tissue masses and flows, adjusted body
 * weight, hematocrit, GFR estimate and adjusted body surface area. Volume entries divide a tissue
 * mass by body weight times that tissue's density. Flow-fraction entries divide a tissue flow by
 * the CO tissue's flow. Some entries are read back out of the map later, so hematocrit must be
 * stored before plasma.vol, and every fraction Qrestf sums must be stored before Qrestf.
 */
package com.briralin.commons.math.httk.population;

import com.briralin.commons.math.httk.model.McNally.Tissue;
import com.briralin.commons.math.httk.model.Population;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class httkpop_bio
{
	/**
	 * Returns an empty list for an empty population; a null list throws NullPointerException at
	 * the for-each loop.
	 */
	public static List<Map<String, Double>> calc(final List<Population> pop)
	{
		// Loop through the population
		final List<Map<String, Double>> params = new ArrayList<Map<String, Double>>();

		for (final Population p : pop)
		{
			// A fresh HashMap per person, so the returned maps share no state.
			final Map<String, Double> param = new HashMap<String, Double>();

			param.put("million.cells.per.gliver", p.getMillionCellsPerGLiver());

			param.put("BW", p.getWeightAdj());

			// Stored as a fraction, not a percent: a hematocrit of 45 becomes 0.45.
			param.put("hematocrit", p.getHematocrit() / 100.d);

			// The GFR estimate is scaled by the adjusted BSA over 17300, then by 60 / (1000 *
			// BW^0.75). For BW 70, 70^0.75 is about 24.2, so the last factor is about 60 / 24200,
			// or 0.00248.
			param.put(
					"Qgfrc",
					p.getGfrest() * (p.getBsaAdj() / 17300.d) * (60 / (1000 * Math.pow(p.getWeightAdj(), 0.75d))));

			// Adds the liver, stomach, small intestine, large intestine, spleen and pancreas
			// flows, then scales the sum by BW^0.75.
			param.put(
					"Qtotal.liverc",
					(p.getTissues().get(Tissue.LIVER).getFlow() + p.getTissues().get(Tissue.STOMACH)
							.getFlow()
							+ p.getTissues().get(Tissue.SMALL_INTESTINE).getFlow()
							+ p.getTissues().get(Tissue.LARGE_INTESTINE).getFlow()
							+ p.getTissues().get(Tissue.SPLEEN).getFlow() + p.getTissues().get(Tissue.PANCREAS)
							.getFlow())
							/ Math.pow(p.getWeightAdj(), 0.75d));

			param.put("liver.density", 1.05d);

			// Mass over (body weight times density) gives volume per unit body weight: 20 of
			// adipose at BW 80 gives 20 / (80 * 0.916), about 0.273.
			param.put("Vadiposec", p.getTissues().get(Tissue.ADIPOSE).getMass() / (p.getWeightAdj() * 0.916d));

			// The skeleton mass is multiplied by a fixed factor here instead of being divided by a
			// density.
			param.put("Vbonec", p.getTissues().get(Tissue.SKELETON).getMass() * 0.7714539299053162d / p.getWeightAdj());

			param.put("Vbrainc", p.getTissues().get(Tissue.BRAIN).getMass() / (p.getWeightAdj() * 1.03d));

			param.put("Vstomachc", p.getTissues().get(Tissue.STOMACH).getMass() / (p.getWeightAdj() * 1.05d));

			param.put(
					"Vlargeintestinec",
					p.getTissues().get(Tissue.LARGE_INTESTINE).getMass() / (p.getWeightAdj() * 1.042d));

			param.put(
					"Vsmallintestinec",
					p.getTissues().get(Tissue.SMALL_INTESTINE).getMass() / (p.getWeightAdj() * 1.045d));

			// Each gut part uses the same density as its own entry, so this equals Vstomachc +
			// Vsmallintestinec + Vlargeintestinec.
			param.put(
					"Vgutc",
					(p.getTissues().get(Tissue.STOMACH).getMass() / 1.05d
							+ p.getTissues().get(Tissue.SMALL_INTESTINE).getMass() / 1.045d +
							p.getTissues().get(Tissue.LARGE_INTESTINE).getMass() / 1.042d) / p.getWeightAdj());

			param.put("Vheartc", p.getTissues().get(Tissue.HEART).getMass() / (p.getWeightAdj() * 1.03d));

			param.put("Vkidneyc", p.getTissues().get(Tissue.KIDNEY).getMass() / (p.getWeightAdj() * 1.05d));

			param.put("Vliverc", p.getTissues().get(Tissue.LIVER).getMass() / (p.getWeightAdj() * 1.05d));

			param.put("Vlungc", p.getTissues().get(Tissue.LUNG).getMass() / (p.getWeightAdj() * 1.05d));

			param.put("Vmusclec", p.getTissues().get(Tissue.MUSCLE).getMass() / (p.getWeightAdj() * 1.041d));

			param.put("Vskinc", p.getTissues().get(Tissue.SKIN).getMass() / (p.getWeightAdj() * 1.116d));

			param.put("Vspleenc", p.getTissues().get(Tissue.SPLEEN).getMass() / (p.getWeightAdj() * 1.054d));

			param.put("Vpancreasc", p.getTissues().get(Tissue.PANCREAS).getMass() / (p.getWeightAdj() * 1.045d));

			param.put("Vgonadsc", p.getTissues().get(Tissue.GONADS).getMass() / (p.getWeightAdj() * 1.05d));

			// Reads back the hematocrit fraction stored above, so that entry must come first; the
			// plasma share of blood volume is 1 minus hematocrit.
			param.put(
					"plasma.vol",
					(1.d - param.get("hematocrit")) * p.getTissues().get(Tissue.BLOOD).getMass()
							/ (p.getWeightAdj() * 1.06d));

			// Kept in the map because Vrestc below reads it back.
			param.put(
					"enumMassSum",
					p.getTissues().get(Tissue.ADIPOSE).getMass() + p.getTissues().get(Tissue.SKELETON)
							.getMass() +
							p.getTissues().get(Tissue.BRAIN).getMass() + p.getTissues().get(Tissue.STOMACH)
							.getMass()
							+ p.getTissues().get(Tissue.LARGE_INTESTINE).getMass()
							+ p.getTissues().get(Tissue.SMALL_INTESTINE).getMass()
							+ p.getTissues().get(Tissue.HEART).getMass()
							+ p.getTissues().get(Tissue.KIDNEY).getMass() + p.getTissues().get(Tissue.LIVER)
							.getMass() +
							p.getTissues().get(Tissue.LUNG).getMass() + p.getTissues().get(Tissue.MUSCLE)
							.getMass() +
							p.getTissues().get(Tissue.SKIN).getMass() + p.getTissues().get(Tissue.SPLEEN)
							.getMass() +
							p.getTissues().get(Tissue.BLOOD).getMass());

			// The share of adjusted body weight outside the summed masses: BW 70 with a sum of 63
			// gives 0.1. The result is negative if the masses exceed body weight.
			param.put("Vrestc", (p.getWeightAdj() - param.get("enumMassSum")) / p.getWeightAdj());

			// Each Q...f entry is a tissue flow over the CO flow; a CO flow of zero yields
			// infinity or NaN, not an exception.
			param.put(
					"Qadiposef",
					p.getTissues().get(Tissue.ADIPOSE).getFlow() / p.getTissues().get(Tissue.CO).getFlow());

			param.put(
					"Qbonef",
					p.getTissues().get(Tissue.SKELETON).getFlow() / p.getTissues().get(Tissue.CO).getFlow());

			param.put("Qbrainf", p.getTissues().get(Tissue.BRAIN).getFlow() / p.getTissues().get(Tissue.CO)
					.getFlow());

			param.put(
					"Qheartf",
					p.getTissues().get(Tissue.HEART).getFlow() / p.getTissues().get(Tissue.CO).getFlow());

			param.put(
					"Qmusclef",
					p.getTissues().get(Tissue.MUSCLE).getFlow() / p.getTissues().get(Tissue.CO).getFlow());

			param.put("Qskinf", p.getTissues().get(Tissue.SKIN).getFlow() / p.getTissues().get(Tissue.CO)
					.getFlow());

			param.put("Qspleenf", p.getTissues().get(Tissue.SPLEEN).getFlow() / p.getTissues().get(Tissue.CO)
					.getFlow());

			param.put("Qstomachf", p.getTissues().get(Tissue.STOMACH).getFlow() / p.getTissues().get(Tissue.CO)
					.getFlow());

			param.put(
					"Qlargeintestinef",
					p.getTissues().get(Tissue.LARGE_INTESTINE).getFlow()
							/ p.getTissues().get(Tissue.CO).getFlow());

			param.put(
					"Qsmallintestinef",
					p.getTissues().get(Tissue.SMALL_INTESTINE).getFlow()
							/ p.getTissues().get(Tissue.CO).getFlow());

			param.put("Qpancreasf", p.getTissues().get(Tissue.PANCREAS).getFlow() / p.getTissues().get(Tissue.CO)
					.getFlow());

			param.put("Qgonadsf", p.getTissues().get(Tissue.GONADS).getFlow() / p.getTissues().get(Tissue.CO)
					.getFlow());

			param.put(
					"Qgutf",
					(p.getTissues().get(Tissue.STOMACH).getFlow() + p.getTissues().get(Tissue.LARGE_INTESTINE)
							.getFlow()
							+ p.getTissues().get(Tissue.SMALL_INTESTINE).getFlow())
							/ p.getTissues().get(Tissue.CO).getFlow());

			param.put(
					"Qkidneyf",
					p.getTissues().get(Tissue.KIDNEY).getFlow() / p.getTissues().get(Tissue.CO).getFlow());

			param.put("Qliverf", p.getTissues().get(Tissue.LIVER).getFlow() / p.getTissues().get(Tissue.CO)
					.getFlow());

			param.put("Qlungf", p.getTissues().get(Tissue.LUNG).getFlow() / p.getTissues().get(Tissue.CO)
					.getFlow());

			// One minus the fifteen single-tissue fractions stored above. Qgutf is left out
			// because its stomach and intestine flows are already counted individually.
			param.put(
					"Qrestf",
					1.d - (param.get("Qadiposef") + param.get("Qbonef") + param.get("Qbrainf") + param
					.get("Qgonadsf") +
							param.get("Qheartf") + param.get("Qkidneyf") + param.get("Qlargeintestinef") +
							param.get("Qliverf")
							+ param.get("Qlungf") + param.get("Qmusclef") + param.get("Qpancreasf") + param
							.get("Qskinf") +
							param.get("Qsmallintestinef") + param.get("Qspleenf") + param.get("Qstomachf")));

			// Cardiac output scaled by BW^0.75, the same allometric scaling used for
			// Qtotal.liverc.
			param.put("Qcardiacc", p.getTissues().get(Tissue.CO).getFlow() / Math.pow(p.getWeightAdj(), 0.75d));

			// Venous and arterial volumes split the blood volume 0.67 / 0.33, so Vvenc + Vartc
			// covers all of it.
			param.put("Vvenc", 0.67d * p.getTissues().get(Tissue.BLOOD).getMass() / (1.06d * p.getWeightAdj()));

			param.put("Vartc", 0.33d * p.getTissues().get(Tissue.BLOOD).getMass() / (1.06d * p.getWeightAdj()));

			// Add the parameter set to the list of parameters, one per virtual person (individual)
			params.add(param);
		}

		// Maps are in the same order as pop, so index i belongs to person i.
		return params;

	}

}
