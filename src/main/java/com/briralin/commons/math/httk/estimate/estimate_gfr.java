package com.briralin.commons.math.httk.estimate;

import com.briralin.commons.math.httk.ckd_epi_eq;
import com.briralin.commons.math.httk.model.Population;
import com.briralin.commons.math.httk.model.SurveyInfo;
import com.briralin.commons.math.httk.model.SurveyTable;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.stat.AliasMethod;

import java.util.ArrayList;
import java.util.List;

public class estimate_gfr
{
	/***
	 * Sets gfrest on each person: CKD-EPI from 18 years, the pediatric estimate from bsaAdj below.
	 * A virtual person has no serum creatinine, so each adult first gets one drawn from the survey
	 * adults of the same gender, weighted by survey weight. Needs bsaAdj, so tissue_masses_flows
	 * must run first.
	 * @param pop
	 */
	public static void estimate(List<Population> pop)
	{
		SurveyTable table = SurveyTable.getInstance();
		table.loadDefault();

		List<SurveyInfo> males = new ArrayList<SurveyInfo> ();
		List<SurveyInfo> females = new ArrayList<SurveyInfo> ();
		List<Double> maleProbs = new ArrayList<Double> ();
		List<Double> femaleProbs = new ArrayList<Double> ();
		for (SurveyInfo info : table.getTable()) {
			if (info.getAgeYears() < 18 || info.getCreatinine() == null) { continue; }
			if (info.getGender().equals(Gender.MALE)) {
				males.add(info);
				maleProbs.add(info.getProb());
			} else {
				females.add(info);
				femaleProbs.add(info.getProb());
			}
		}
		AliasMethod maleAlias = new AliasMethod(maleProbs);
		AliasMethod femaleAlias = new AliasMethod(femaleProbs);

		for (Population p : pop) {
			if (p.getYears() >= 18) {
				SurveyInfo info = p.getGender().equals(Gender.MALE) ? males.get(maleAlias.next())
						: females.get(femaleAlias.next());
				p.setSerumCreat(info.getCreatinine());
				p.setGfrest(ckd_epi_eq.calc(p.getSerumCreat(), p.getGender(), p.getRace(), p.getYears()));
			} else {
				p.setGfrest(estimate_gfr_ped.estimate(p.getBsaAdj()/10000));
			}
		}
	}
}
