/* Plain stand-in for the Dormand-Prince 8(5,3) method: the held method nearest to it, Dopri5. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class Dopri853 extends Dopri5 { public Dopri853(ODE ode) { super(ode); } }
