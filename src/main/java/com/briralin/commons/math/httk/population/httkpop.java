/*
 * Declares an empty public class with no fields or methods.
 */
package com.briralin.commons.math.httk.population;

public class httkpop {

}
