/* Working replacement: the Euler-Richardson (midpoint) method, second order, fixed step. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class EulerRichardson extends ExplicitRungeKutta {
  public EulerRichardson(ODE ode) {
    super(ode, new double[][] { {}, { 0.5 } }, new double[] { 0, 1 }, null, 0);
  }
}
