/* Plain stand-in for the third order quantized state method: the held adaptive third order method nearest to it, BogackiShampine23. */
package org.opensourcephysics.numerics.qss;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.rk.BogackiShampine23;

public class Qss3 extends BogackiShampine23 { public Qss3(ODE ode) { super(ode); } }
