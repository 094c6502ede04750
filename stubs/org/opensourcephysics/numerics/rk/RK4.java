/* Working replacement: the classical fourth order Runge-Kutta method, fixed step. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class RK4 extends ExplicitRungeKutta {
  public RK4(ODE ode) {
    super(ode, new double[][] { {}, { 0.5 }, { 0, 0.5 }, { 0, 0, 1 } },
        new double[] { 1 / 6.0, 1 / 3.0, 1 / 3.0, 1 / 6.0 }, null, 0);
  }
}
