/* Working replacement: Euler's method, first order, fixed step. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class Euler extends ExplicitRungeKutta {
  public Euler(ODE ode) {
    super(ode, new double[][] { {} }, new double[] { 1 }, null, 0);
  }
}
