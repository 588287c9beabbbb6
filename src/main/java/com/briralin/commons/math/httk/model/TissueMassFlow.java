/*
 * Mutable holder for a mass and a flow value, both boxed Doubles that stay null until their
 * setters run.
 */
package com.briralin.commons.math.httk.model;

public class TissueMassFlow {

    private Double mass;
    private Double flow;

    public Double getMass() {
        return mass;
    }

    public void setMass(Double mass) {
        this.mass = mass;
    }

    public Double getFlow() {
        return flow;
    }

    public void setFlow(Double flow) {
        this.flow = flow;
    }

}
