package com.briralin.commons.math.httk.model.age_dist_smooth;

import com.briralin.commons.math.httk.model.splines.Spline;

/**
 * The smoothed age distribution: a spline over age in months.
 */
public class Smooth extends Spline {

}
