/*
 * Builds and drives the Swing and 3D window for a two-particle simulation, and moves values both
 * ways between the widgets and the public fields of the model. The constructor links view and
 * model, builds every control on the event thread, then registers a listener per model variable.
 * Widget edits reach the model through read(String), and model values reach the widgets through
 * propagateValues(). Each variable has a boolean flag shared by these methods:
 * blockVariable(String) clears it so propagateValues() stops overwriting that widget, and
 * read(String) or reset() sets it again.
 */
package users.br.ahmed.twoPoneoverRpotential_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticSurface;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlDrawingPanel3D;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveSurface;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * Implements a EJS View
 */
class twoPoneoverRpotentialView extends EjsControl implements View {
  /**
   * Owning simulation; it supplies the model, the play and pause state and the translated strings
   * used for labels and sizes.
   */
  private twoPoneoverRpotentialSimulation   _simulation;
  /**
   * Model whose public fields every read/propagate branch copies directly; the constructor stores
   * this view in the model's _view field.
   */
  private twoPoneoverRpotential _model;

				/**
				 * Typed handles to the created widgets, each filled by casting getObject() in
				 * createControl(); they stay null until createControl() has run on the event
				 * thread.
				 */
				public Component Frame;
				public JPanel Panel;
				public JPanel Panel1;
				public JButton reset;
				public JSliderDouble Sliderv;
				public JSliderDouble Sliderr;
				public JRadioButton RadioButton;
				public JRadioButton RadioButton2;
				public JButton twoStateButton;
				public JCheckBox CheckBox;
				public DrawingPanel3D DrawingPanel3D;
				public InteractiveSurface AnalyticSurface;
				public InteractiveTrace Trace;
				public InteractiveTrace Trace2;
				public InteractiveParticle Particle;
				public InteractiveParticle Particle2;
				public InteractiveArrow Arrow;
				public InteractiveArrow Arrow2;
				public InteractiveParticle Particle3;
				public InteractiveParticle Particle4;
				public InteractiveTrace Trace3;
				public InteractiveTrace Trace32;
				/**
				 * One flag per model variable, all starting true; while a flag is false,
				 * propagateValues() skips that variable so the model does not overwrite the widget
				 * bound to it.
				 */
				private boolean __range_canBeChanged__ = true;
				private boolean __xmin_canBeChanged__ = true;
				private boolean __xmax_canBeChanged__ = true;
				private boolean __ymin_canBeChanged__ = true;
				private boolean __ymax_canBeChanged__ = true;
				private boolean __zmin_canBeChanged__ = true;
				private boolean __zmax_canBeChanged__ = true;
				private boolean __t_canBeChanged__ = true;
				private boolean __dt_canBeChanged__ = true;
				private boolean __size_canBeChanged__ = true;
				private boolean __label_canBeChanged__ = true;
				private boolean __Q_canBeChanged__ = true;
				private boolean __q_canBeChanged__ = true;
				private boolean __K_canBeChanged__ = true;
				private boolean __K0_canBeChanged__ = true;
				private boolean __KQq_canBeChanged__ = true;
				private boolean __npt_canBeChanged__ = true;
				private boolean __np_canBeChanged__ = true;
				private boolean __stroke_canBeChanged__ = true;
				private boolean __QP_canBeChanged__ = true;
				private boolean __QN_canBeChanged__ = true;
				private boolean __l_play_canBeChanged__ = true;
				private boolean __l_pause_canBeChanged__ = true;
				private boolean __l_reset_canBeChanged__ = true;
				private boolean __l_init_canBeChanged__ = true;
				private boolean __x1_canBeChanged__ = true;
				private boolean __y1_canBeChanged__ = true;
				private boolean __z1_canBeChanged__ = true;
				private boolean __vx1_canBeChanged__ = true;
				private boolean __vy1_canBeChanged__ = true;
				private boolean __m1_canBeChanged__ = true;
				private boolean __v1_canBeChanged__ = true;
				private boolean __r1_canBeChanged__ = true;
				private boolean __r_canBeChanged__ = true;
				private boolean __v_canBeChanged__ = true;
				private boolean __x2_canBeChanged__ = true;
				private boolean __y2_canBeChanged__ = true;
				private boolean __z2_canBeChanged__ = true;
				private boolean __vx2_canBeChanged__ = true;
				private boolean __vy2_canBeChanged__ = true;
				private boolean __m2_canBeChanged__ = true;
				private boolean __real_canBeChanged__ = true;
				private boolean __zs_canBeChanged__ = true;

  /**
   * Order matters: the model must be linked and reset before the controls bind to its fields, and
   * the listeners are added last, after the second update() and after setUpdateSimulation(true).
   */
  public twoPoneoverRpotentialView (twoPoneoverRpotentialSimulation _simulation, String _ref, Frame _frame) {
    super(_simulation,_ref,_frame);
    this._simulation=_simulation;
    _model = (twoPoneoverRpotential) _simulation.getModel();
    // Set before _resetModel() and initialize(), so model code run during those calls already
    // finds this view instead of null.
    _model._view = this;
    // Registers the simulation and model under the names "_simulation" and "_model", which the
    // action and expression strings in createControl() use as prefixes, as in "_model._onExit()".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    _model._resetModel();
    initialize();
    // Turned off while the controls are built and turned back on only after the second update()
    // below.
    setUpdateSimulation(false);
    // If the "jnlp.codebase" property is absent or is not a valid URL, the exception is swallowed
    // and no user codebase is set.
    try {   setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception ex) {};
    update();
    
    // Dispatch the GUI to the event thread (EDT)
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
    else {
      // invokeAndWait blocks until createControl() has finished, so addElementsMenuEntries() and
      // the following update() see every widget; an interruption or an exception from
      // createControl() only prints a stack trace, and construction carries on.
      try {
        javax.swing.SwingUtilities.invokeAndWait(new java.lang.Runnable() {
          public void run() { twoPoneoverRpotentialView.this.createControl(); }
        });
      } catch (java.lang.reflect.InvocationTargetException e) {e.printStackTrace();
      } catch (java.lang.InterruptedException e) {e.printStackTrace();}
    }

    // Runs after the controls exist, because the entries are built from the elements that
    // createControl() added.
    addElementsMenuEntries();

    // The second update() runs now that the widgets exist, so they pick up the model's values
    // before user actions are passed on to the simulation again.
    update();
    setUpdateSimulation(true);
    // Each listener ties a variable name to an "apply" action carrying the same name, and every
    // name here also has a branch in read(String), propagateValues() and blockVariable(String); a
    // new model variable needs an entry in all four places.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("zmin","apply(\"zmin\")");
    addListener("zmax","apply(\"zmax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("label","apply(\"label\")");
    addListener("Q","apply(\"Q\")");
    addListener("q","apply(\"q\")");
    addListener("K","apply(\"K\")");
    addListener("K0","apply(\"K0\")");
    addListener("KQq","apply(\"KQq\")");
    addListener("npt","apply(\"npt\")");
    addListener("np","apply(\"np\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("QP","apply(\"QP\")");
    addListener("QN","apply(\"QN\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("x1","apply(\"x1\")");
    addListener("y1","apply(\"y1\")");
    addListener("z1","apply(\"z1\")");
    addListener("vx1","apply(\"vx1\")");
    addListener("vy1","apply(\"vy1\")");
    addListener("m1","apply(\"m1\")");
    addListener("v1","apply(\"v1\")");
    addListener("r1","apply(\"r1\")");
    addListener("r","apply(\"r\")");
    addListener("v","apply(\"v\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("z2","apply(\"z2\")");
    addListener("vx2","apply(\"vx2\")");
    addListener("vy2","apply(\"vy2\")");
    addListener("m2","apply(\"m2\")");
    addListener("real","apply(\"real\")");
    addListener("zs","apply(\"zs\")");
  }

  /**
   * The no-argument form does nothing; values come into the model only one name at a time through
   * read(String).
   */
  public void read () {}

  /**
   * Copies the widget value for one variable into the matching model field, using getDouble,
   * getInt, getString or getBoolean to match the field's type, then sets that variable's flag to
   * true again so propagateValues() resumes pushing it. The branches are separate ifs, not
   * else-ifs, but the names are distinct, so at most one matches; an unknown or null name matches
   * none and nothing changes.
   */
  public void read (String _vName) {
			    if ("range".equals(_vName)) {
			      _model.range = getDouble("range");
			      __range_canBeChanged__ =  true;
			    }
			    if ("xmin".equals(_vName)) {
			      _model.xmin = getDouble("xmin");
			      __xmin_canBeChanged__ =  true;
			    }
			    if ("xmax".equals(_vName)) {
			      _model.xmax = getDouble("xmax");
			      __xmax_canBeChanged__ =  true;
			    }
			    if ("ymin".equals(_vName)) {
			      _model.ymin = getDouble("ymin");
			      __ymin_canBeChanged__ =  true;
			    }
			    if ("ymax".equals(_vName)) {
			      _model.ymax = getDouble("ymax");
			      __ymax_canBeChanged__ =  true;
			    }
			    if ("zmin".equals(_vName)) {
			      _model.zmin = getDouble("zmin");
			      __zmin_canBeChanged__ =  true;
			    }
			    if ("zmax".equals(_vName)) {
			      _model.zmax = getDouble("zmax");
			      __zmax_canBeChanged__ =  true;
			    }
			    if ("t".equals(_vName)) {
			      _model.t = getDouble("t");
			      __t_canBeChanged__ =  true;
			    }
			    if ("dt".equals(_vName)) {
			      _model.dt = getDouble("dt");
			      __dt_canBeChanged__ =  true;
			    }
			    if ("size".equals(_vName)) {
			      _model.size = getDouble("size");
			      __size_canBeChanged__ =  true;
			    }
			    // label and the four l_ fields are strings, so they are read with getString; a
			    // mismatched getter here would read the wrong kind of value.
			    if ("label".equals(_vName)) {
			      _model.label = getString("label");
			      __label_canBeChanged__ =  true;
			    }
			    // "Q" and "q" are separate variables, because String.equals is case-sensitive.
			    if ("Q".equals(_vName)) {
			      _model.Q = getDouble("Q");
			      __Q_canBeChanged__ =  true;
			    }
			    if ("q".equals(_vName)) {
			      _model.q = getDouble("q");
			      __q_canBeChanged__ =  true;
			    }
			    if ("K".equals(_vName)) {
			      _model.K = getDouble("K");
			      __K_canBeChanged__ =  true;
			    }
			    if ("K0".equals(_vName)) {
			      _model.K0 = getDouble("K0");
			      __K0_canBeChanged__ =  true;
			    }
			    if ("KQq".equals(_vName)) {
			      _model.KQq = getDouble("KQq");
			      __KQq_canBeChanged__ =  true;
			    }
			    // npt and np are the only int variables; npt limits the trace lengths and np sets
			    // the surface grid in createControl().
			    if ("npt".equals(_vName)) {
			      _model.npt = getInt("npt");
			      __npt_canBeChanged__ =  true;
			    }
			    if ("np".equals(_vName)) {
			      _model.np = getInt("np");
			      __np_canBeChanged__ =  true;
			    }
			    if ("stroke".equals(_vName)) {
			      _model.stroke = getDouble("stroke");
			      __stroke_canBeChanged__ =  true;
			    }
			    // QP and QN are booleans bound to the two radio buttons.
			    if ("QP".equals(_vName)) {
			      _model.QP = getBoolean("QP");
			      __QP_canBeChanged__ =  true;
			    }
			    if ("QN".equals(_vName)) {
			      _model.QN = getBoolean("QN");
			      __QN_canBeChanged__ =  true;
			    }
			    if ("l_play".equals(_vName)) {
			      _model.l_play = getString("l_play");
			      __l_play_canBeChanged__ =  true;
			    }
			    if ("l_pause".equals(_vName)) {
			      _model.l_pause = getString("l_pause");
			      __l_pause_canBeChanged__ =  true;
			    }
			    if ("l_reset".equals(_vName)) {
			      _model.l_reset = getString("l_reset");
			      __l_reset_canBeChanged__ =  true;
			    }
			    if ("l_init".equals(_vName)) {
			      _model.l_init = getString("l_init");
			      __l_init_canBeChanged__ =  true;
			    }
			    if ("x1".equals(_vName)) {
			      _model.x1 = getDouble("x1");
			      __x1_canBeChanged__ =  true;
			    }
			    if ("y1".equals(_vName)) {
			      _model.y1 = getDouble("y1");
			      __y1_canBeChanged__ =  true;
			    }
			    if ("z1".equals(_vName)) {
			      _model.z1 = getDouble("z1");
			      __z1_canBeChanged__ =  true;
			    }
			    if ("vx1".equals(_vName)) {
			      _model.vx1 = getDouble("vx1");
			      __vx1_canBeChanged__ =  true;
			    }
			    if ("vy1".equals(_vName)) {
			      _model.vy1 = getDouble("vy1");
			      __vy1_canBeChanged__ =  true;
			    }
			    if ("m1".equals(_vName)) {
			      _model.m1 = getDouble("m1");
			      __m1_canBeChanged__ =  true;
			    }
			    if ("v1".equals(_vName)) {
			      _model.v1 = getDouble("v1");
			      __v1_canBeChanged__ =  true;
			    }
			    if ("r1".equals(_vName)) {
			      _model.r1 = getDouble("r1");
			      __r1_canBeChanged__ =  true;
			    }
			    if ("r".equals(_vName)) {
			      _model.r = getDouble("r");
			      __r_canBeChanged__ =  true;
			    }
			    if ("v".equals(_vName)) {
			      _model.v = getDouble("v");
			      __v_canBeChanged__ =  true;
			    }
			    if ("x2".equals(_vName)) {
			      _model.x2 = getDouble("x2");
			      __x2_canBeChanged__ =  true;
			    }
			    if ("y2".equals(_vName)) {
			      _model.y2 = getDouble("y2");
			      __y2_canBeChanged__ =  true;
			    }
			    if ("z2".equals(_vName)) {
			      _model.z2 = getDouble("z2");
			      __z2_canBeChanged__ =  true;
			    }
			    if ("vx2".equals(_vName)) {
			      _model.vx2 = getDouble("vx2");
			      __vx2_canBeChanged__ =  true;
			    }
			    if ("vy2".equals(_vName)) {
			      _model.vy2 = getDouble("vy2");
			      __vy2_canBeChanged__ =  true;
			    }
			    if ("m2".equals(_vName)) {
			      _model.m2 = getDouble("m2");
			      __m2_canBeChanged__ =  true;
			    }
			    // real is the boolean bound to the check box and to the visibility of Particle3
			    // and Particle4.
			    if ("real".equals(_vName)) {
			      _model.real = getBoolean("real");
			      __real_canBeChanged__ =  true;
			    }
			    if ("zs".equals(_vName)) {
			      _model.zs = getDouble("zs");
			      __zs_canBeChanged__ =  true;
			    }
  }

  /**
   * Pushes model state into the view: the play and pause state always, then every model field
   * whose flag is still true. For example, after blockVariable("v1") the slider bound to v1 keeps
   * its own value on every call until read("v1") or reset() sets the flag again.
   */
  public void propagateValues () {
	// _isPlaying and _isPaused have no flags and are refreshed on every call; the two-state button
	// is bound to _isPaused.
	setValue("_isPlaying", _simulation.isPlaying());
	setValue("_isPaused", _simulation.isPaused());
		    // Each guarded setValue sends the current model field to the view under the same name
		    // that read(String) uses in the other direction.
		    if (__range_canBeChanged__) {
		      setValue("range",_model.range);
		    }
		    if (__xmin_canBeChanged__) {
		      setValue("xmin",_model.xmin);
		    }
		    if (__xmax_canBeChanged__) {
		      setValue("xmax",_model.xmax);
		    }
		    if (__ymin_canBeChanged__) {
		      setValue("ymin",_model.ymin);
		    }
		    if (__ymax_canBeChanged__) {
		      setValue("ymax",_model.ymax);
		    }
		    if (__zmin_canBeChanged__) {
		      setValue("zmin",_model.zmin);
		    }
		    if (__zmax_canBeChanged__) {
		      setValue("zmax",_model.zmax);
		    }
		    if (__t_canBeChanged__) {
		      setValue("t",_model.t);
		    }
		    if (__dt_canBeChanged__) {
		      setValue("dt",_model.dt);
		    }
		    if (__size_canBeChanged__) {
		      setValue("size",_model.size);
		    }
		    if (__label_canBeChanged__) {
		      setValue("label",_model.label);
		    }
		    if (__Q_canBeChanged__) {
		      setValue("Q",_model.Q);
		    }
		    if (__q_canBeChanged__) {
		      setValue("q",_model.q);
		    }
		    if (__K_canBeChanged__) {
		      setValue("K",_model.K);
		    }
		    if (__K0_canBeChanged__) {
		      setValue("K0",_model.K0);
		    }
		    if (__KQq_canBeChanged__) {
		      setValue("KQq",_model.KQq);
		    }
		    if (__npt_canBeChanged__) {
		      setValue("npt",_model.npt);
		    }
		    if (__np_canBeChanged__) {
		      setValue("np",_model.np);
		    }
		    if (__stroke_canBeChanged__) {
		      setValue("stroke",_model.stroke);
		    }
		    if (__QP_canBeChanged__) {
		      setValue("QP",_model.QP);
		    }
		    if (__QN_canBeChanged__) {
		      setValue("QN",_model.QN);
		    }
		    if (__l_play_canBeChanged__) {
		      setValue("l_play",_model.l_play);
		    }
		    if (__l_pause_canBeChanged__) {
		      setValue("l_pause",_model.l_pause);
		    }
		    if (__l_reset_canBeChanged__) {
		      setValue("l_reset",_model.l_reset);
		    }
		    if (__l_init_canBeChanged__) {
		      setValue("l_init",_model.l_init);
		    }
		    if (__x1_canBeChanged__) {
		      setValue("x1",_model.x1);
		    }
		    if (__y1_canBeChanged__) {
		      setValue("y1",_model.y1);
		    }
		    if (__z1_canBeChanged__) {
		      setValue("z1",_model.z1);
		    }
		    if (__vx1_canBeChanged__) {
		      setValue("vx1",_model.vx1);
		    }
		    if (__vy1_canBeChanged__) {
		      setValue("vy1",_model.vy1);
		    }
		    if (__m1_canBeChanged__) {
		      setValue("m1",_model.m1);
		    }
		    if (__v1_canBeChanged__) {
		      setValue("v1",_model.v1);
		    }
		    if (__r1_canBeChanged__) {
		      setValue("r1",_model.r1);
		    }
		    if (__r_canBeChanged__) {
		      setValue("r",_model.r);
		    }
		    if (__v_canBeChanged__) {
		      setValue("v",_model.v);
		    }
		    if (__x2_canBeChanged__) {
		      setValue("x2",_model.x2);
		    }
		    if (__y2_canBeChanged__) {
		      setValue("y2",_model.y2);
		    }
		    if (__z2_canBeChanged__) {
		      setValue("z2",_model.z2);
		    }
		    if (__vx2_canBeChanged__) {
		      setValue("vx2",_model.vx2);
		    }
		    if (__vy2_canBeChanged__) {
		      setValue("vy2",_model.vy2);
		    }
		    if (__m2_canBeChanged__) {
		      setValue("m2",_model.m2);
		    }
		    if (__real_canBeChanged__) {
		      setValue("real",_model.real);
		    }
		    if (__zs_canBeChanged__) {
		      setValue("zs",_model.zs);
		    }
  }

  /**
   * Stops propagateValues() from overwriting one variable by clearing its flag; only read(String)
   * for that name or reset() sets it again. An unknown or null name matches no branch, and
   * blocking an already blocked name changes nothing.
   */
  public void blockVariable (String _vName) {
			    if ("range".equals(_vName)) {
			      __range_canBeChanged__ =  false;
			    }
			    if ("xmin".equals(_vName)) {
			      __xmin_canBeChanged__ =  false;
			    }
			    if ("xmax".equals(_vName)) {
			      __xmax_canBeChanged__ =  false;
			    }
			    if ("ymin".equals(_vName)) {
			      __ymin_canBeChanged__ =  false;
			    }
			    if ("ymax".equals(_vName)) {
			      __ymax_canBeChanged__ =  false;
			    }
			    if ("zmin".equals(_vName)) {
			      __zmin_canBeChanged__ =  false;
			    }
			    if ("zmax".equals(_vName)) {
			      __zmax_canBeChanged__ =  false;
			    }
			    if ("t".equals(_vName)) {
			      __t_canBeChanged__ =  false;
			    }
			    if ("dt".equals(_vName)) {
			      __dt_canBeChanged__ =  false;
			    }
			    if ("size".equals(_vName)) {
			      __size_canBeChanged__ =  false;
			    }
			    if ("label".equals(_vName)) {
			      __label_canBeChanged__ =  false;
			    }
			    if ("Q".equals(_vName)) {
			      __Q_canBeChanged__ =  false;
			    }
			    if ("q".equals(_vName)) {
			      __q_canBeChanged__ =  false;
			    }
			    if ("K".equals(_vName)) {
			      __K_canBeChanged__ =  false;
			    }
			    if ("K0".equals(_vName)) {
			      __K0_canBeChanged__ =  false;
			    }
			    if ("KQq".equals(_vName)) {
			      __KQq_canBeChanged__ =  false;
			    }
			    if ("npt".equals(_vName)) {
			      __npt_canBeChanged__ =  false;
			    }
			    if ("np".equals(_vName)) {
			      __np_canBeChanged__ =  false;
			    }
			    if ("stroke".equals(_vName)) {
			      __stroke_canBeChanged__ =  false;
			    }
			    if ("QP".equals(_vName)) {
			      __QP_canBeChanged__ =  false;
			    }
			    if ("QN".equals(_vName)) {
			      __QN_canBeChanged__ =  false;
			    }
			    if ("l_play".equals(_vName)) {
			      __l_play_canBeChanged__ =  false;
			    }
			    if ("l_pause".equals(_vName)) {
			      __l_pause_canBeChanged__ =  false;
			    }
			    if ("l_reset".equals(_vName)) {
			      __l_reset_canBeChanged__ =  false;
			    }
			    if ("l_init".equals(_vName)) {
			      __l_init_canBeChanged__ =  false;
			    }
			    if ("x1".equals(_vName)) {
			      __x1_canBeChanged__ =  false;
			    }
			    if ("y1".equals(_vName)) {
			      __y1_canBeChanged__ =  false;
			    }
			    if ("z1".equals(_vName)) {
			      __z1_canBeChanged__ =  false;
			    }
			    if ("vx1".equals(_vName)) {
			      __vx1_canBeChanged__ =  false;
			    }
			    if ("vy1".equals(_vName)) {
			      __vy1_canBeChanged__ =  false;
			    }
			    if ("m1".equals(_vName)) {
			      __m1_canBeChanged__ =  false;
			    }
			    if ("v1".equals(_vName)) {
			      __v1_canBeChanged__ =  false;
			    }
			    if ("r1".equals(_vName)) {
			      __r1_canBeChanged__ =  false;
			    }
			    if ("r".equals(_vName)) {
			      __r_canBeChanged__ =  false;
			    }
			    if ("v".equals(_vName)) {
			      __v_canBeChanged__ =  false;
			    }
			    if ("x2".equals(_vName)) {
			      __x2_canBeChanged__ =  false;
			    }
			    if ("y2".equals(_vName)) {
			      __y2_canBeChanged__ =  false;
			    }
			    if ("z2".equals(_vName)) {
			      __z2_canBeChanged__ =  false;
			    }
			    if ("vx2".equals(_vName)) {
			      __vx2_canBeChanged__ =  false;
			    }
			    if ("vy2".equals(_vName)) {
			      __vy2_canBeChanged__ =  false;
			    }
			    if ("m2".equals(_vName)) {
			      __m2_canBeChanged__ =  false;
			    }
			    if ("real".equals(_vName)) {
			      __real_canBeChanged__ =  false;
			    }
			    if ("zs".equals(_vName)) {
			      __zs_canBeChanged__ =  false;
			    }
  }


  /**
   * Builds the whole element tree; each element names its parent, and a parent has to be added
   * before its children, so Frame comes before Panel, Panel before Panel1, and DrawingPanel3D
   * before its drawables. Property values that are model variable names, such as "xmax", bind to
   * those fields, while text wrapped in % is an expression that calls a model method. Every
   * element also gets the second action "updateAfterModelAction()". Each getObject() cast must
   * match the class the control wraps, or a ClassCastException stops the build.
   */
  private void createControl () {
    // A hidden 100 by 100 frame with waitForReset set; no field keeps a handle to it, and reset()
    // does not touch it.
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Main window with a border layout; closing it exits and runs _model._onExit(). Its title and
    // size go through translateString, so a translation table can change them.
    Frame = (Component) addElement(new ControlFrame(),"Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","8,-1")
      .setProperty("size",_simulation.translateString("View.Frame.size","\"623,534\""))
      .getObject();
    // Bottom area of the main window, with a vertical layout that holds Panel1.
    Panel = (JPanel) addElement(new ControlPanel(),"Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","vbox")
      .setProperty("background","DARKGRAY")
      .getObject();
    // Horizontal control bar inside Panel; every button, slider and toggle below names it as
    // parent, so they appear left to right in the order they are added here.
    Panel1 = (JPanel) addElement(new ControlPanel(),"Panel1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Panel")
      .setProperty("layout","hbox")
      .setProperty("borderType","LOWERED_ETCHED")
      .setProperty("borderColor","RED")
      .setProperty("background","200,220,208")
      .getObject();
    // The Reset button only calls _model._method_for_reset_action(); whatever that method does
    // decides what gets reset.
    reset = (JButton) addElement(new ControlButton(),"reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("text",_simulation.translateString("View.reset.text","\"Reset\""))
      .setProperty("action","_model._method_for_reset_action()")
      .setProperty("size",_simulation.translateString("View.reset.size","\"70,35\""))
      .setProperty("background","200,220,208")
      .getObject();
    // Slider bound to v1, with a range that follows two other model variables: minimum is size and
    // maximum is xmax, so with size 0.1 and xmax 10 it spans 0.1 to 10 and moves when those fields
    // change. Dragging calls _model._method_for_Sliderv_dragaction().
    Sliderv = (JSliderDouble) addElement(new ControlSlider(),"Sliderv")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("variable","v1")
      .setProperty("minimum","size")
      .setProperty("maximum","xmax")
      .setProperty("format",_simulation.translateString("View.Sliderv.format","v1=0.0"))
      .setProperty("dragaction","_model._method_for_Sliderv_dragaction()")
      .setProperty("foreground","DARKGRAY")
      .getObject();
    // Same range rule as Sliderv, bound to r1 instead, with its own drag method.
    Sliderr = (JSliderDouble) addElement(new ControlSlider(),"Sliderr")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("variable","r1")
      .setProperty("minimum","size")
      .setProperty("maximum","xmax")
      .setProperty("format",_simulation.translateString("View.Sliderr.format","r1=0.0"))
      .setProperty("dragaction","_model._method_for_Sliderr_dragaction()")
      .setProperty("foreground","DARKGRAY")
      .getObject();
    // The radio buttons set the booleans QP and QN, labelled "Q*q=1" and "Q*q=-1"; each also runs
    // its own model action method.
    RadioButton = (JRadioButton) addElement(new ControlRadioButton(),"RadioButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("variable","QP")
      .setProperty("text",_simulation.translateString("View.RadioButton.text","Q*q=1"))
      .setProperty("action","_model._method_for_RadioButton_action()")
      .setProperty("foreground","DARKGRAY")
      .getObject();
    RadioButton2 = (JRadioButton) addElement(new ControlRadioButton(),"RadioButton2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("variable","QN")
      .setProperty("text",_simulation.translateString("View.RadioButton2.text","Q*q=-1"))
      .setProperty("action","_model._method_for_RadioButton2_action()")
      .setProperty("foreground","DARKGRAY")
      .getObject();
    // Bound to _isPaused, which propagateValues() refreshes from _simulation.isPaused(), so its
    // label follows the simulation's real state; the two labels call separate model actions.
    twoStateButton = (JButton) addElement(new ControlTwoStateButton(),"twoStateButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("variable","_isPaused")
      .setProperty("size",_simulation.translateString("View.twoStateButton.size","\"70,35\""))
      .setProperty("textOn",_simulation.translateString("View.twoStateButton.textOn","\"Iniciar\""))
      .setProperty("actionOn","_model._method_for_twoStateButton_actionOn()")
      .setProperty("textOff",_simulation.translateString("View.twoStateButton.textOff","\"Pausa\""))
      .setProperty("actionOff","_model._method_for_twoStateButton_actionOff()")
      .getObject();
    // Toggles the model boolean real, which also controls whether Particle3 and Particle4 are
    // visible.
    CheckBox = (JCheckBox) addElement(new ControlCheckBox(),"CheckBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("variable","real")
      .setProperty("text",_simulation.translateString("View.CheckBox.text","\"Trajetória real\""))
      .setProperty("action","_model._method_for_CheckBox_action()")
      .setProperty("background","GRAY")
      .setProperty("foreground","WHITE")
      .getObject();
    // 3D view filling the centre of the frame; its bounds on all three axes are bound to xmin to
    // xmax, ymin to ymax and zmin to zmax. alpha and beta are fixed literals that reset() also
    // applies.
    DrawingPanel3D = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"DrawingPanel3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("minimumZ","zmin")
      .setProperty("maximumZ","zmax")
      .setProperty("alpha","1.4900000000000015")
      .setProperty("beta","0.23999999999999777")
      .setProperty("background","LIGHTGRAY")
      .getObject();
    // Non-interactive surface over an np by np grid covering xmin to xmax and ymin to ymax, with
    // height K0*Q*q/sqrt(x*x+y*y). For example, with K0, Q and q all 1, the point (3,4) gives 1/5
    // = 0.2. At x = y = 0 the denominator is zero.
    AnalyticSurface = (InteractiveSurface) addElement(new ControlAnalyticSurface(),"AnalyticSurface")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("points1","np")
      .setProperty("min1","xmin")
      .setProperty("max1","xmax")
      .setProperty("variable1","x")
      .setProperty("points2","np")
      .setProperty("min2","ymin")
      .setProperty("max2","ymax")
      .setProperty("variable2","y")
      .setProperty("functionx","x")
      .setProperty("functiony","y")
      .setProperty("functionz","K0*Q*q/Math.sqrt(x*x+y*y)")
      .setProperty("javaSyntax","true")
      .setProperty("secondaryColor","255,128,0")
      .setProperty("color","null")
      .setProperty("enabled","false")
      .getObject();
    // Records the path of (x1,y1,z1), keeping at most npt points; whether it records and whether
    // it joins the points are worked out by model methods through the % expressions.
    Trace = (InteractiveTrace) addElement(new ControlTrace(),"Trace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("z","z1")
      .setProperty("maxpoints","npt")
      .setProperty("active","%_model._method_for_Trace_active()%")
      .setProperty("norepeat","true")
      .setProperty("connected","%_model._method_for_Trace_connected()%")
      .setProperty("color","MAGENTA")
      .setProperty("stroke","stroke")
      .getObject();
    // Same as Trace, following (x2,y2,z2) instead, drawn in blue.
    Trace2 = (InteractiveTrace) addElement(new ControlTrace(),"Trace2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("z","z2")
      .setProperty("maxpoints","npt")
      .setProperty("active","%_model._method_for_Trace2_active()%")
      .setProperty("norepeat","true")
      .setProperty("connected","%_model._method_for_Trace2_connected()%")
      .setProperty("color","BLUE")
      .setProperty("stroke","stroke")
      .getObject();
    // The two particles are drawn at (x1,y1,z1) and (x2,y2,z2), and their size on every axis is
    // the model variable size.
    Particle = (InteractiveParticle) addElement(new ControlParticle(),"Particle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("z","z1")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("sizez","size")
      .setProperty("enabled","true")
      .setProperty("secondaryColor","128,0,255")
      .setProperty("color","128,0,255")
      .getObject();
    Particle2 = (InteractiveParticle) addElement(new ControlParticle(),"Particle2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("z","z2")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("sizez","size")
      .setProperty("enabled","true")
      .setProperty("secondaryColor","green")
      .setProperty("color","green")
      .getObject();
    // Arrow starting at (x1,y1,zs) with components (vx1,vy1,0), so it always lies in the plane z =
    // zs; dragging it calls _model._method_for_Arrow_dragaction().
    Arrow = (InteractiveArrow) addElement(new ControlArrow(),"Arrow")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("z","zs")
      .setProperty("sizex","vx1")
      .setProperty("sizey","vy1")
      .setProperty("sizez","0.")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Arrow_dragaction()")
      .setProperty("color","CYAN")
      .setProperty("secondaryColor","CYAN")
      .getObject();
    // Same as Arrow, for particle two: it starts at (x2,y2,zs) and uses (vx2,vy2).
    Arrow2 = (InteractiveArrow) addElement(new ControlArrow(),"Arrow2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("z","zs")
      .setProperty("sizex","vx2")
      .setProperty("sizey","vy2")
      .setProperty("sizez","0.")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Arrow2_dragaction()")
      .setProperty("color","CYAN")
      .setProperty("secondaryColor","CYAN")
      .getObject();
    // Yellow marker at the particle's x and y but at height zs. It is shown only while real is
    // true and cannot be dragged.
    Particle3 = (InteractiveParticle) addElement(new ControlParticle(),"Particle3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("z","zs")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("sizez","size")
      .setProperty("visible","real")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","YELLOW")
      .setProperty("color","YELLOW")
      .getObject();
    // Same as Particle3, for (x2,y2) at height zs.
    Particle4 = (InteractiveParticle) addElement(new ControlParticle(),"Particle4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("z","zs")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("sizez","size")
      .setProperty("visible","real")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","YELLOW")
      .setProperty("color","YELLOW")
      .getObject();
    // Trace of (x1,y1) in the plane z = zs. Its stroke, like its active and connected flags, is
    // computed by a model method instead of using the stroke variable.
    Trace3 = (InteractiveTrace) addElement(new ControlTrace(),"Trace3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("z","zs")
      .setProperty("maxpoints","npt")
      .setProperty("active","%_model._method_for_Trace3_active()%")
      .setProperty("norepeat","true")
      .setProperty("connected","%_model._method_for_Trace3_connected()%")
      .setProperty("color","192,0,0")
      .setProperty("stroke","%_model._method_for_Trace3_stroke()%")
      .getObject();
    // Counterpart of Trace3 for (x2,y2), with its own model methods for active, connected and
    // stroke.
    Trace32 = (InteractiveTrace) addElement(new ControlTrace(),"Trace32")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("z","zs")
      .setProperty("maxpoints","npt")
      .setProperty("active","%_model._method_for_Trace32_active()%")
      .setProperty("norepeat","true")
      .setProperty("connected","%_model._method_for_Trace32_connected()%")
      .setProperty("color","192,0,0")
      .setProperty("stroke","%_model._method_for_Trace32_stroke()%")
      .getObject();
  }

  /**
   * Puts back the fixed, non-bound properties set in createControl(), with the translated strings
   * looked up again, then clears every block and calls super.reset(). Properties bound to model
   * variables are not restated here, because they are fed from the model.
   */
  public void reset() {
    // Only title and visible are restated for Frame; size, location and layout keep whatever
    // values they have.
    getElement("Frame")
      .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
      .setProperty("visible","true");
    getElement("Panel")
      .setProperty("background","DARKGRAY");
    getElement("Panel1")
      .setProperty("borderType","LOWERED_ETCHED")
      .setProperty("borderColor","RED")
      .setProperty("background","200,220,208");
    getElement("reset")
      .setProperty("text",_simulation.translateString("View.reset.text","\"Reset\""))
      .setProperty("size",_simulation.translateString("View.reset.size","\"70,35\""))
      .setProperty("background","200,220,208");
    getElement("Sliderv")
      .setProperty("format",_simulation.translateString("View.Sliderv.format","v1=0.0"))
      .setProperty("foreground","DARKGRAY");
    getElement("Sliderr")
      .setProperty("format",_simulation.translateString("View.Sliderr.format","r1=0.0"))
      .setProperty("foreground","DARKGRAY");
    getElement("RadioButton")
      .setProperty("text",_simulation.translateString("View.RadioButton.text","Q*q=1"))
      .setProperty("foreground","DARKGRAY");
    getElement("RadioButton2")
      .setProperty("text",_simulation.translateString("View.RadioButton2.text","Q*q=-1"))
      .setProperty("foreground","DARKGRAY");
    getElement("twoStateButton")
      .setProperty("size",_simulation.translateString("View.twoStateButton.size","\"70,35\""))
      .setProperty("textOn",_simulation.translateString("View.twoStateButton.textOn","\"Iniciar\""))
      .setProperty("textOff",_simulation.translateString("View.twoStateButton.textOff","\"Pausa\""));
    getElement("CheckBox")
      .setProperty("text",_simulation.translateString("View.CheckBox.text","\"Trajetória real\""))
      .setProperty("background","GRAY")
      .setProperty("foreground","WHITE");
    getElement("DrawingPanel3D")
      .setProperty("alpha","1.4900000000000015")
      .setProperty("beta","0.23999999999999777")
      .setProperty("background","LIGHTGRAY");
    // The surface formula and its variable names are applied again, so the surface goes back to
    // K0*Q*q/sqrt(x*x+y*y) whatever was set on it before.
    getElement("AnalyticSurface")
      .setProperty("variable1","x")
      .setProperty("variable2","y")
      .setProperty("functionx","x")
      .setProperty("functiony","y")
      .setProperty("functionz","K0*Q*q/Math.sqrt(x*x+y*y)")
      .setProperty("javaSyntax","true")
      .setProperty("secondaryColor","255,128,0")
      .setProperty("color","null")
      .setProperty("enabled","false");
    getElement("Trace")
      .setProperty("norepeat","true")
      .setProperty("color","MAGENTA");
    getElement("Trace2")
      .setProperty("norepeat","true")
      .setProperty("color","BLUE");
    getElement("Particle")
      .setProperty("enabled","true")
      .setProperty("secondaryColor","128,0,255")
      .setProperty("color","128,0,255");
    getElement("Particle2")
      .setProperty("enabled","true")
      .setProperty("secondaryColor","green")
      .setProperty("color","green");
    getElement("Arrow")
      .setProperty("sizez","0.")
      .setProperty("enabled","true")
      .setProperty("color","CYAN")
      .setProperty("secondaryColor","CYAN");
    getElement("Arrow2")
      .setProperty("sizez","0.")
      .setProperty("enabled","true")
      .setProperty("color","CYAN")
      .setProperty("secondaryColor","CYAN");
    getElement("Particle3")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","YELLOW")
      .setProperty("color","YELLOW");
    getElement("Particle4")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","YELLOW")
      .setProperty("color","YELLOW");
    getElement("Trace3")
      .setProperty("norepeat","true")
      .setProperty("color","192,0,0");
    getElement("Trace32")
      .setProperty("norepeat","true")
      .setProperty("color","192,0,0");
    // Every flag is set true before super.reset(), so no variable blocked by blockVariable(String)
    // stays blocked after a reset.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __zmin_canBeChanged__ = true;
    __zmax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __label_canBeChanged__ = true;
    __Q_canBeChanged__ = true;
    __q_canBeChanged__ = true;
    __K_canBeChanged__ = true;
    __K0_canBeChanged__ = true;
    __KQq_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __np_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __QP_canBeChanged__ = true;
    __QN_canBeChanged__ = true;
    __l_play_canBeChanged__ = true;
    __l_pause_canBeChanged__ = true;
    __l_reset_canBeChanged__ = true;
    __l_init_canBeChanged__ = true;
    __x1_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __z1_canBeChanged__ = true;
    __vx1_canBeChanged__ = true;
    __vy1_canBeChanged__ = true;
    __m1_canBeChanged__ = true;
    __v1_canBeChanged__ = true;
    __r1_canBeChanged__ = true;
    __r_canBeChanged__ = true;
    __v_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __z2_canBeChanged__ = true;
    __vx2_canBeChanged__ = true;
    __vy2_canBeChanged__ = true;
    __m2_canBeChanged__ = true;
    __real_canBeChanged__ = true;
    __zs_canBeChanged__ = true;
    // Called last, after all the element properties and flags have been restored.
    super.reset();
  }

}
