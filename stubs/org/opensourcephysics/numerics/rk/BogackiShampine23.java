/* Working replacement: the Bogacki-Shampine 3(2) pair, adaptive. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class BogackiShampine23 extends ExplicitRungeKutta {
  public BogackiShampine23(ODE ode) {
    super(ode, new double[][] { {}, { 0.5 }, { 0, 0.75 }, { 2 / 9.0, 1 / 3.0, 4 / 9.0 } },
        new double[] { 2 / 9.0, 1 / 3.0, 4 / 9.0, 0 },
        new double[] { 7 / 24.0, 0.25, 1 / 3.0, 0.125 }, 2);
  }
}
