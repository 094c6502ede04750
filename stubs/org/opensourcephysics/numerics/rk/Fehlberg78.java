/* Plain stand-in for the Fehlberg 7(8) pair: the held method nearest to it, Dopri5. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class Fehlberg78 extends Dopri5 { public Fehlberg78(ODE ode) { super(ode); } }
