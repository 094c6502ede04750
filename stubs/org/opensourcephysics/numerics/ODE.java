/*
 * Working replacement for the numerics library's ODE: a system of first order equations whose
 * state ends with the independent variable.
 */
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
