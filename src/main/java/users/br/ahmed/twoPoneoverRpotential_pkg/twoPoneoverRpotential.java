/*
 * Simulates two point charges moving in a plane under an inverse-square force, as an Ejs Model
 * whose public fields are the shared state that the simulation, the view and the numerical solver
 * read and write. Launch goes through _common_initialization and a constructor that builds the
 * simulation and view; the simulation then drives _resetModel, _initializeModel, _stepModel and
 * _updateModel. Each step copies the positions, velocities and time into a nine-slot array,
 * advances it with an event solver wrapped around an integrator (CashKarp45 by default), and
 * copies the result back into the fields. _updateModel then derives the potential value, distance
 * and speed, and the _method_for_ handlers keep total momentum and the centre of mass at zero when
 * sliders or arrows are dragged.
 */
package users.br.ahmed.twoPoneoverRpotential_pkg;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class twoPoneoverRpotential extends Model {

    /**
     * Filled in by the constructor and handed out by _getSimulation and _getView.
     */
    public twoPoneoverRpotentialSimulation _simulation = null;
    public twoPoneoverRpotentialView _view = null;
    public twoPoneoverRpotential _model = this;

    // ----------------------------------------------------
    // Information stored at compilation time.
    // ----------------------------------------------------
    private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap; // Map used for storing language JavaHelp html pages

    /**
    * Adds a new html page information
    */
    public static void _addHtmlPageInfo(String _className,String _localeDescription,String _url,String _winParms) {
        // Pages are grouped by class name; the first page added for a class creates its set, and
        // later adds for the same class share that set.
        Set<HtmlPageInfo> urlposset = __htmlPagesMap.get(_className);
        if (urlposset==null) {
            urlposset = new HashSet<HtmlPageInfo>();
            __htmlPagesMap.put(_className, urlposset);
        }
        // A locale description that LocaleItem cannot resolve yields null and the page is dropped,
        // while the class entry created above stays in the map with an empty set.
        LocaleItem item = LocaleItem.getLocaleItem(_localeDescription);
        if (item != null) {
            urlposset.add(new HtmlPageInfo(item,_url,_winParms));
        }
    }


    /**
    * Returns specific page information for the given class-locale pair. If there is no info for the specific locale, the default locale is used.
    */
    public static HtmlPageInfo _getHtmlPageClassInfo(String _className,LocaleItem _locale) {
        HtmlPageInfo defaultItem = null;
        Set<HtmlPageInfo> urlposset = __htmlPagesMap.get(_className);
        if (urlposset==null) return null;
        // An exact locale match returns at once; otherwise the last page marked as default seen in
        // the scan is returned, or null if there is none. For a class with pages for the default
        // locale and one other, asking for a third locale returns the default page.
        for (HtmlPageInfo item : urlposset) {
            if (item.getLocaleItem().isDefaultItem()) defaultItem = item; // keep in case it is needed later
            if (item.getLocaleItem().equals(_locale)) return item;
        }
        return defaultItem;
    }

    @Override
    public HtmlPageInfo _getHtmlPageInfo(String _className, LocaleItem _locale) {
        return _getHtmlPageClassInfo(_className,_locale);
    }

    /*
    * Returns information for the current model (from compilation time)
    */
    public static String _getEjsModel() { return "/users/br/ahmed/twoPoneoverRpotential.xml"; }

    /*
    * Returns the model directory
    */
    public static String _getModelDirectory() { return "users/br/ahmed/"; }

    /*
    * Returns the preferred applet size in the form of java.awt.Dimension(width,height)
    */
    public static java.awt.Dimension _getEjsAppletDimension() { return new java.awt.Dimension(623,557); }
    /*
    * Returns the set of required resources (images, media, etc)
    */
    public static Set<String> _getEjsResources() {
        return new HashSet<String>();
    }


    static {
        // Runs once at class load; __htmlPagesMap is created here, and any static call first
        // triggers this block, so the page map exists before _addHtmlPageInfo uses it.
        ToolForData.setTool(new ToolForDataFull());
        __translatorUtil = new TranslatorResourceUtil("users.br.ahmed.twoPoneoverRpotential_pkg.twoPoneoverRpotential");
        __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
     }

    /*
    * Processes the command line arguments and sets up the library paths
    */
    public static boolean _common_initialization(String[] args) {
        // Look and feel of the Library
        String laf = null;
        // Windows are decorated unless the arguments ask otherwise; the flag is used only when a
        // look and feel is also given.
        boolean decorate = true;

        if (args!=null) {
            for (int i=0;i<args.length;i++) {
            // The value after -_lookAndFeel is consumed by advancing i, so it is not tested again
            // as a flag.
            if (args[i].equals("-_lookAndFeel")) laf = args[++i];
            else if (args[i].equals("-_decorateWindows")) decorate = true;
            else if (args[i].equals("-_doNotDecorateWindows")) decorate = false;
            }
        }

        if (laf!=null) OSPRuntime.setLookAndFeel(decorate,laf);

        // Adds the model directory to the resource search path so resources are looked up relative
        // to it.
        ResourceLoader.addSearchPath("users/br/ahmed/");
        boolean exit = true;
        boolean osp = false;
        try {
            // When the osp_ejs system property exists, the library path is set here and exit
            // becomes false; otherwise the path is set after both try blocks. Either way the path
            // is set, even if reading the property throws.
            osp = System.getProperty("osp_ejs")!=null;
            if (osp) {
                Simulation.setPathToLibrary("D:/User Backup/EJS_4.3.5/bin/config/");
                exit = false;
            }
        } catch (Exception exc) { }
        try {
            // A missing or non-numeric screen property makes parseInt throw; the exception is
            // swallowed and the default screen is left unchanged.
            EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
        } catch (Exception exc) { }
        if (exit) Simulation.setPathToLibrary("D:/User Backup/EJS_4.3.5/bin/config/");
        // Returns true once the setup above finishes; callers abort the launch only on false.
        return true;
    }


        /**
         * The no-argument form passes dispose false, while the argument form passes true; both
         * reach the full constructor with no name, parent, code base or applet.
         */
        public twoPoneoverRpotential() { this(null,null,null,null,null,false); }

    public twoPoneoverRpotential(String[] args) { this(null,null,null,null,args,true); }

        public twoPoneoverRpotential(String _name,java.awt.Frame _parent,
                                                                 java.net.URL codeBase,LauncherApplet applet,
                                                                 String[] args, boolean dispose)
        {
        // Arguments and applet go into inherited fields before the simulation is built.
        __theArguments = args;
        __theApplet = applet;

          java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
          if (nf instanceof java.text.DecimalFormat) {
            java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat) nf).getDecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
          }

            // The simulation is created with this model first, its view is then cast to the
            // model-specific view class, and only then are the arguments processed, so argument
            // handling finds both in place.
            _simulation = new twoPoneoverRpotentialSimulation(this,_name,_parent,codeBase,dispose);
            _view = (twoPoneoverRpotentialView) _simulation.getView();
            _simulation.processArguments(args);
        }

        public static JComponent getModelPane(String[] args,JFrame mainWindow) {
        // A false return from initialization yields null instead of a pane; otherwise a new model
        // is created with the name Frame and mainWindow as parent, and its view component named
        // Frame is returned for embedding.
        if (!_common_initialization(args)) return null;
        return (JComponent) new twoPoneoverRpotential("Frame",mainWindow,null,null,args,true)._getView().getComponent("Frame");
    }

        /**
        * Launches the model
        * @param args String[]: The command line arguments
        */
        public static void main(String[] args)
        {
        // On failed initialization, launcher mode simply returns, while a standalone run exits
        // with status -1.
        if (!_common_initialization(args)) {
            if (OSPRuntime.isLauncherMode()) return;
            else java.lang.System.exit(-1);
        }
        new twoPoneoverRpotential(args);
        }


        /**
    * Returns the path of the model file
    */
    @Override
    public String _getClassEjsModel() {
        return _getEjsModel();
    }

    /*
    * Returns the model list of resource
    */
    @Override
    public Set<String> _getClassEjsResources() {
        return _getEjsResources();
    }

    /**
    * Returns the model directory
    */
    @Override
    public String _getClassModelDirectory() {
        return _getModelDirectory();
    }

    public View _getView() {
        return _view;
    }
    public Simulation _getSimulation() {
        return _simulation;
    }
    /**
     * One model step per display refresh.
     */
    public int _getPreferredStepsPerDisplay() { return 1; }

        /**
         * Restores every field to the value of its declaration initialiser, in the same order,
         * because later values depend on earlier ones. With range 200: xmin is -100 and xmax is
         * 100, K = 100^3 = 1,000,000, K0 = 2000 and KQq = -1,000,000. Particle 1 starts at (-50,0)
         * with velocity (0,50), and particle 2 at (50,0) with velocity (0,-50).
         */
        public void _resetModel()
    {
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    range = 200.0;
    xmin = ( - (range) / 2);
    xmax = (range / 2);
    ymin = ( - (range) / 2);
    ymax = (range / 2);
    zmin = ( - (range) / 2);
    zmax = (range / 2);
    t = 0.0;
    dt = 0.05;
    size = (range / 40.0);
    label = "play";
    Q = 1.0;
    q = -1.0;
    K = (xmax * xmax * xmax);
    K0 = (xmax * 20.0);
    KQq = (K * Q * q);
    npt = 500;
    np = 80;
    stroke = 2.0;
    QP = false;
    QN = true;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    x1 = (xmin / 2);
    y1 = 0.0;
    z1 = 0.0;
    vx1 = 0.0;
    vy1 = (ymax / 2);
    m1 = 1.0;
    v1 = 0.0;
    r1 = 0.0;
    r = 0.0;
    v = 0.0;
    x2 = (xmax / 2);
    y2 = 0.0;
    z2 = 0.0;
    vx2 = 0.0;
    vy2 = (ymin / 2);
    m2 = 1.0;
    real = false;
    zs = 0.0;

          // A fresh ODE object replaces the old one; its constructor registers it in
          // _privateOdesList under the same key, overwriting the previous entry.
          _ODEi_evolution1 = new _ODE_evolution1();
        }

          public void _initializeSolvers() {
                 // Initialises every ODE registered in _privateOdesList; the evolution ODE is the
                 // one this class registers.
                 Enumeration<EJSODE> e = _privateOdesList.elements();
                 while (e.hasMoreElements()) {
           EJSODE ode = e.nextElement();
           ode.initializeSolver();
         }
          }

        public void _initializeModel()
        {
            __shouldBreak = false;
          _initializeSolvers();

        }

          public void _automaticResetSolvers() {
          // Marks the solver for a plain reinitialization on its next step, while _resetSolvers
          // requests a user reinitialization instead.
          _ODEi_evolution1.automaticResetSolver(); // evolution1
          }

        public void _resetSolvers() {
          _ODEi_evolution1.resetSolver(); // evolution1
        }


        public void _stepModel()
        {
            __shouldBreak = false;
            // Advances the ODE only while its page is enabled; _setPageEnabled toggles this flag.
            if (_isEnabled_evolution1) _ODEi_evolution1.step();
        }


        public void _updateModel() {
            __shouldBreak = false;
            // Recomputes the derived quantities only while the constraints page is enabled.
            if (_isEnabled_constraints1) _constraints1();
        if (__shouldBreak) return;
        }

        public void _freeMemory()
        {
          _ODEi_evolution1 = null;

            System.gc();
        }


        /**
         * Maps a page name to its ODE object. The evolution ODE adds itself in its constructor, so
         * lookups by that name succeed once _resetModel has run.
         */
        protected Hashtable<String, EJSODE> _privateOdesList = new Hashtable<String, EJSODE>();

        public EJSODE _getODE(String _name) {
          try {
            // An unknown name gives null from Hashtable.get; a null name throws, and the catch
            // turns that into null as well.
            return  _privateOdesList.get(_name);
          }
          catch (Exception exc) { return null; }
        }


        public ODEInterpolatorEventSolver _getEventSolver(String _name) {
          try {
            // An unknown name makes get return null, so the getEventSolver call throws and the
            // catch returns null.
            return _privateOdesList.get(_name).getEventSolver();
          }
          catch (Exception exc) { return null; }
        }


        public void _setSolverClass(String _name,Class<?> _class) {
          try {
            _privateOdesList.get(_name).setSolverClass(_class);
          }
          catch (Exception exc) {
            // A name not in the list throws on the null entry and ends here with a message; no
            // solver changes.
            System.err.println("There is no ODE with this name "+_name);
          }
        }


        public String _setSolverClass(String _name,String _solverName) {
          if (_solverName==null) {
            System.err.println("Null solver class name!");
            return null;
          }
          try {
            // Returns the full class name chosen by the ODE, or null when the descriptive name
            // matches no solver.
            return _privateOdesList.get(_name).setSolverClass(_solverName);
          }
          catch (Exception exc) {
            System.err.println("There is no ODE with this name "+_name);
            return null;
          }
        }


            /**
             * Field initialisers give the same starting values that _resetModel assigns. Order
             * matters: xmin, xmax and the rest are computed from range declared above them.
             */
            public double  range = 200.0;
    public double  xmin = ( - (range) / 2);
    public double  xmax = (range / 2);
    public double  ymin = ( - (range) / 2);
    public double  ymax = (range / 2);
    public double  zmin = ( - (range) / 2);
    public double  zmax = (range / 2);
    public double  t = 0.0;
    public double  dt = 0.05;
    public double  size = (range / 40.0);
    public String  label = "play";
    public double  Q = 1.0;
    public double  q = -1.0;
    /**
     * K is xmax cubed, 1,000,000 with the default range; getF multiplies it by Q and q on each
     * call.
     */
    public double  K = (xmax * xmax * xmax);
    /**
     * K0 is 20 times xmax, 2000 by default, and scales the potential value computed in
     * _constraints1.
     */
    public double  K0 = (xmax * 20.0);
    /**
     * KQq is K*Q*q computed from the starting values, -1,000,000 with the defaults.
     */
    public double  KQq = (K * Q * q);
    public int npt = 500;
    public int np = 80;
    public double  stroke = 2.0;
    public boolean QP = false;
    public boolean QN = true;
    public String  l_play = "play";
    public String  l_pause = "pause";
    public String  l_reset = "reset";
    public String  l_init = "initialize";
    public double  x1 = (xmin / 2);
    public double  y1 = 0.0;
    public double  z1 = 0.0;
    public double  vx1 = 0.0;
    public double  vy1 = (ymax / 2);
    public double  m1 = 1.0;
    public double  v1 = 0.0;
    public double  r1 = 0.0;
    public double  r = 0.0;
    public double  v = 0.0;
    public double  x2 = (xmax / 2);
    public double  y2 = 0.0;
    public double  z2 = 0.0;
    public double  vx2 = 0.0;
    public double  vy2 = (ymin / 2);
    public double  m2 = 1.0;
    public boolean real = false;
    public double  zs = 0.0;
    /**
     * Scratch values overwritten by every getF call: the squared separation and its 3/2 power.
     */
    double r2;
    double r3;


public void _setPageEnabled(String pageName,boolean flag) {
      boolean matched = false;
    // Enabling or disabling the evolution page, whose name is the same key the ODE registers
    // under, also marks its solver for reinitialization; a name matching neither page prints a
    // warning.
    if ("\u00b7L\u00a4\u00c0\u00a4\u00e8\u00b5{\u00a6\u00a1".equals(pageName)) { _isEnabled_evolution1 = flag; matched = true; _automaticResetSolvers(); }
    if ("Cons Page".equals(pageName)) { _isEnabled_constraints1 = flag; matched = true; }
      if (!matched) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
    }

    private boolean _isEnabled_evolution1 = true;
    private boolean _isEnabled_constraints1 = true;

          /**
           * Adapts the model's equations of motion to the EJSODE interface. It owns the state
           * array, the integrator and the event solver wrapping it, plus the flags that decide how
           * the solver is reset before each step.
           */
          private class _ODE_evolution1 implements EJSODE {

            /**
             * The integrator is built by reflection from __solverClass; __eventSolver wraps it and
             * is the object actually stepped.
             */
            private ODESolverInterpolator __solver = null;
            private ODEInterpolatorEventSolver __eventSolver = null;
                private Class<?> __solverClass = null;
                private double[] __state = null;
                private boolean __ignoreErrors = false;
                /**
                 * __mustInitialize forces initializeSolver on the next step. __mustReinitialize
                 * and __mustUserReinitialize request the two lighter resets, and the user reset
                 * takes precedence in __privateStep.
                 */
                private boolean __mustInitialize = true;
                private boolean __isEnabled = true;
                private boolean __mustUserReinitialize = false;
                private boolean __mustReinitialize = true;
                    _ODE_evolution1()
                    {
                      // CashKarp45 is the default integrator; the solver is created immediately
                      // and then registered so the model can find it by page name.
                      __solverClass = CashKarp45.class;
                      __instantiateSolver();
                      _privateOdesList.put("\u00b7L\u00a4\u00c0\u00a4\u00e8\u00b5{\u00a6\u00a1",this);
            }


                    public ODEInterpolatorEventSolver getEventSolver() {
              return __eventSolver;
            }


            public void setSolverClass(Class<?> _class) {
              __solverClass = _class;
              __instantiateSolver();
            }


            // Selects the solver from a descriptive name, returns the class name
            public String setSolverClass(String _solverClassName) {
              String className = "org.opensourcephysics.numerics.";
              // Matching is a case-insensitive substring search in a fixed order, so the first
              // rule that fits wins. "Dormand-Prince 8" contains dorm and 8 and selects
              // rk.Dopri853, "Fehlberg 7" selects rk.Fehlberg78, and "Runge-Kutta-Fehlberg" hits
              // runge first and selects rk.RK4.
              String solver = _solverClassName.trim().toLowerCase();
              if (solver.indexOf("euler")>=0) {
                if (solver.indexOf("rich")>=0) className += "rk.EulerRichardson";
                else className += "rk.Euler";
              }
              else if (solver.indexOf("verlet")>=0) className += "symplectic.VelocityVerlet";
              else if (solver.indexOf("runge")>=0) className += "rk.RK4";
              else if (solver.indexOf("rk4")>=0) className += "rk.RK4";
              else if (solver.indexOf("boga")>=0) className += "rk.BogackiShampine23";
              else if (solver.indexOf("cash")>=0) className += "rk.CashKarp45";
              else if (solver.indexOf("fehl")>=0) {
                if (solver.indexOf("7")>=0) className += "rk.Fehlberg78";
                else className += "rk.Fehlberg8";
              }
              else if (solver.indexOf("dorm")>=0||solver.indexOf("dopri")>=0) {
                if (solver.indexOf("8")>=0) className += "rk.Dopri853";
                else className += "rk.Dopri5";
              }
              else if (solver.indexOf("radau")>=0) className += "rk.Radau5";
              else if (solver.indexOf("qss")>=0) className += "qss.Qss3";
              else { System.err.println("There is no solver with this name "+solver); return null; }
              try {
                  // If the class cannot be loaded, the stack trace is printed and the chosen class
                  // name is still returned.
                  setSolverClass(Class.forName(className));
              }
                                             catch (Exception exc) { exc.printStackTrace(); }
              return className;
            }

                    private void __instantiateSolver()
                    {
                      // The new nine-slot array starts as zeros, so filling it from the fields
                      // sets __mustReinitialize whenever any field is nonzero.
                      __state = new double[9];
                      __pushState();
                try {
                  Class<?>[] classParam = { ODE.class };
                  Object[] solverParam = { this };
                  // The solver class must declare a constructor taking an ODE; this object is
                  // passed in, so the solver calls back into getState and getRate.
                  __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(classParam).newInstance( solverParam );
                }
                catch (Exception exc) { exc.printStackTrace(); }
                // A new event solver wraps each new integrator, and __mustInitialize makes the
                // next step call initializeSolver before integrating.
                __eventSolver = new ODEInterpolatorEventSolver(__solver);
                __mustInitialize = true;
          }

                public void setEnabled(boolean _enabled) {
                  __isEnabled = _enabled;
                }

            public double getIndependentVariableValue()
            {
              return __eventSolver.getIndependentVariableValue();
            }


            public double getInternalStepSize() {
              return __eventSolver.getSolver().getInternalStepSize();
            }


            public boolean isAccelerationIndependentOfVelocity() { return false; }

                    public void initializeSolver()
                    {
                      // Syncs the state array from the fields, clears events and initializes with
                      // the current dt. The settings below disable first-step estimation and
                      // exceptions, cap internal steps at 10000, and set event tolerances of
                      // 0.001.
                      __pushState();
                __eventSolver.removeAllEvents();
                __eventSolver.initialize(twoPoneoverRpotential.this.dt);
                __eventSolver.setBestInterpolation(false);
                __eventSolver.setMaximumInternalSteps(10000);
                __eventSolver.setEstimateFirstStep(false);
                __eventSolver.setEnableExceptions(false);
                __eventSolver.setTolerances(0.001,0.001); // Precision for events
                // The next step still reinitializes from the synced state, and clearing
                // __mustInitialize stops __privateStep from calling this method again.
                __mustReinitialize = true;
                __mustInitialize = false;
          }


                    private void __pushState()
                    {
                      // The layout is shared with __privateStep and getRate: x1, y1, x2, y2, vx1,
                      // vy1, vx2, vy2, t. Comparing each slot before writing flags a
                      // reinitialization whenever a field changed since the last step, so the
                      // solver restarts from the edited values.
                      int aux = 0;
                if (__state[aux]!=x1) __mustReinitialize = true;
                __state[aux++] = x1;
                if (__state[aux]!=y1) __mustReinitialize = true;
                __state[aux++] = y1;
                if (__state[aux]!=x2) __mustReinitialize = true;
                __state[aux++] = x2;
                if (__state[aux]!=y2) __mustReinitialize = true;
                __state[aux++] = y2;
                if (__state[aux]!=vx1) __mustReinitialize = true;
                __state[aux++] = vx1;
                if (__state[aux]!=vy1) __mustReinitialize = true;
                __state[aux++] = vy1;
                if (__state[aux]!=vx2) __mustReinitialize = true;
                __state[aux++] = vx2;
                if (__state[aux]!=vy2) __mustReinitialize = true;
                __state[aux++] = vy2;
                if (__state[aux]!=t) __mustReinitialize = true;
                __state[aux++] = t;
          }


          public void resetSolver() {
            // Requests a user reinitialization on the next step; that path also clears any plain
            // reinitialize request.
            __mustUserReinitialize = true;
          }


          public void automaticResetSolver() {
            __mustReinitialize = true;
          }


           private void __errorAction() {
            // Once the user has answered Yes, later errors are neither printed nor shown.
            if (__ignoreErrors) return;
            System.err.println(__eventSolver.getErrorMessage());
            // Yes ignores future errors, Cancel pauses the simulation, and No just continues. In
            // each of these cases the solver is reinitialized on the next step.
            int response = javax.swing.JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()),Simulation.getEjsString("ODEError.Continue"),Simulation.getEjsString("Error"),javax.swing.JOptionPane.YES_NO_CANCEL_OPTION);
            if (response==javax.swing.JOptionPane.YES_OPTION) __ignoreErrors = true;
            else if (response==javax.swing.JOptionPane.CANCEL_OPTION) _pause();
            __mustReinitialize = true;
          }


                       /**
                        * step advances through the event solver's step, while solverStep uses
                        * maxStep instead; both return the delta that the event solver reports.
                        */
                       public double step() { return __privateStep(false); }

          public double solverStep() { return __privateStep(true); }


           private double __privateStep(boolean zohStep)
            {
              // A disabled ODE or a zero dt does nothing and reports 0.
              if (!__isEnabled) return 0.0;
              if (twoPoneoverRpotential.this.dt==0.0) return 0.0;
              if (__mustInitialize) initializeSolver();
              // dt is read on every step, so a change takes effect at once; it serves both as the
              // output step and as the internal step size.
              __eventSolver.setStepSize( twoPoneoverRpotential.this.dt);
              __eventSolver.setInternalStepSize(twoPoneoverRpotential.this.dt);
              __eventSolver.setMaximumInternalSteps(10000);
              __eventSolver.setTolerances(0.001,0.001);
              // Pushing state before the reset checks lets edits made since the last step trigger
              // a reinitialization.
              __pushState();
              if (__mustUserReinitialize) {
                __eventSolver.userReinitialize();
                __mustUserReinitialize = false;
                __mustReinitialize = false;
                if (__eventSolver.getErrorCode()!=0) __errorAction();
              }
              else if (__mustReinitialize) {
                __eventSolver.reinitialize();
                __mustReinitialize = false;
                if (__eventSolver.getErrorCode()!=0) __errorAction();
              }
              double delta = zohStep?__eventSolver.maxStep():__eventSolver.step();
              int aux = 0;
              // The solver has advanced __state in place; unpacking it back into the fields makes
              // the new positions, velocities and time visible to the rest of the model.
              x1 = __state[aux++];
              y1 = __state[aux++];
              x2 = __state[aux++];
              y2 = __state[aux++];
              vx1 = __state[aux++];
              vy1 = __state[aux++];
              vx2 = __state[aux++];
              vy2 = __state[aux++];
              t = __state[aux++];
              // An error raised by the step itself is handled after the fields have been updated.
              if (__eventSolver.getErrorCode()!=0) __errorAction();
              return delta;
            }


                    public double[] getState()
                    {
                      // Returns the live array, which the solver reads and updates directly.
                      return __state;
          }


                    /**
                     * Computes derivatives for the given state, unpacked in the same order as
                     * __pushState. With the particles at (-50,0) and (50,0) and the defaults,
                     * getF(100,0) = -(1,000,000*1*(-1)*100/1,000,000) = 100. Particle 1 therefore
                     * accelerates toward particle 2 at 100 per unit mass, and the reversed
                     * separation gives particle 2 an acceleration of -100.
                     */
                    public void getRate(double[] _state,double[] _rate)
                    {
                      _rate[_rate.length - 1] = 0;
                      int aux = 0;
                double x1 = _state[aux++];
                double y1 = _state[aux++];
                double x2 = _state[aux++];
                double y2 = _state[aux++];
                double vx1 = _state[aux++];
                double vy1 = _state[aux++];
                double vx2 = _state[aux++];
                double vy2 = _state[aux++];
                double t = _state[aux++];
                aux = 0;
                _rate[aux++] = vx1;
                _rate[aux++] = vy1;
                _rate[aux++] = vx2;
                _rate[aux++] = vy2;
                // getF reads K, Q and q from the model fields rather than from the state, so
                // changing q with the radio buttons alters the force at the next rate evaluation.
                _rate[aux++] = (getF( (x2 - x1), (y2 - y1) ) / m1);
                // The y component swaps the arguments, so getF returns the y separation times the
                // same inverse-cube factor.
                _rate[aux++] = (getF( (y2 - y1), (x2 - x1) ) / m1);
                _rate[aux++] = (getF( (x1 - x2), (y1 - y2) ) / m2);
                _rate[aux++] = (getF( (y1 - y2), (x1 - x2) ) / m2);
                // Time has rate 1, so the last slot advances with the integration variable.
                _rate[aux++] = 1.0;
          }

           } // End of class _ODE_evolution1



            /**
             * Created by _resetModel and set to null by _freeMemory; _resetModel must run before
             * the solvers are stepped or reset.
             */
            private _ODE_evolution1 _ODEi_evolution1;


          public void _constraints1()
          {
            // z1 and z2 both get K0*Q*q*2 divided by the separation; at the default separation of
            // 100 this is 2000*1*(-1)*2/100 = -40. r1 is particle 1's distance from the origin and
            // v1 its speed; the slider handlers read both back.
            this.z1 = (this.z2 = (((this.K0 * this.Q) * this.q) * 2 / Math.sqrt(((((this.x2 - this.x1) * (this.x2 - this.x1)) + ((this.y2 - this.y1) * (this.y2 - this.y1)))))));
            this.r1 = Math.sqrt(((this.x1 * this.x1) + (this.y1 * this.y1)));
            this.v1 = Math.sqrt(((this.vx1 * this.vx1) + (this.vy1 * this.vy1)));
            // zs is 0 when real is set, and otherwise mirrors the potential value in z1.
            if (this.real) {
              this.zs = 0.0;
            } else {
              this.zs = this.z1;
            };
          }


          public void playpause()
          {
            // The label toggles between l_play and l_pause in step with starting and pausing.
            if (label == l_play)
            {
              label = l_pause;
              _play();
              
            }
            
            else
            {
              label = l_play;
              
              _pause();
            }
            
          }


          public void zh_tw()
          {
            // Replaces the four button labels with alternative strings, and sets label to the new
            // play text so playpause still matches l_play.
            l_play = "\u00bc\u00bd\u00a9\u00f1";
            l_reset = "\u00ad\u00ab\u00b3]";
            l_pause = "\u00bc\u00c8\u00b0\u00b1";
            l_init = "\u00aa\u00ec\u00a9l\u00a4\u00c6";
            label = l_play;
            
            this._initialize();
          }


                      public void locale(String code)
            {
                    // Only the code "zh_tw" is recognised; any other code leaves the labels
                    // unchanged.
                    if (code.equals("zh_tw")) zh_tw();

          }


          // Inverse-square force component along x for the separation (x,y)
          public double getF(double x,double y)
          {
            // Dividing by r cubed and multiplying by x gives an inverse-square magnitude resolved
            // along x. For a separation of (3,4): r2 = 25 and r3 = 125, and with the default K, Q
            // and q the result is -(1,000,000*1*(-1)*3/125) = 24,000.
            r2 = (x*x) + (y*y);
            r3 = r2 * Math.sqrt(r2);
            return(-(K*Q*q*x/r3));
          }


          public void _method_for_reset_action()
          {
            this._reset();;
          }


          public void _method_for_Sliderv_dragaction()
          {
            // Rescales particle 1's velocity to the slider value v1 while keeping its direction,
            // then sets particle 2's velocity so that m1*v1 + m2*v2 = 0. Starting from (0,50) with
            // v1 = 30, particle 1 gets (0,30) and particle 2, with equal masses, (0,-30).
            this.v = Math.sqrt(((this.vx1 * this.vx1) + (this.vy1 * this.vy1)));
            this.vx1 = (this.vx1 / this.v * this.v1);
            this.vy1 = (this.vy1 / this.v * this.v1);
            this.vx2 = (-(this.m1 * this.vx1 / this.m2));
            this.vy2 = (-(this.m1 * this.vy1 / this.m2));
          }


          public void _method_for_Sliderr_dragaction()
          {
            // Moves particle 1 along its current direction from the origin to distance r1, then
            // places particle 2 so that m1*x1 + m2*x2 = 0, keeping the centre of mass at the
            // origin. Starting from (-50,0) with r1 = 80, particle 1 moves to (-80,0) and particle
            // 2 to (80,0).
            this.r = Math.sqrt(((this.x1 * this.x1) + (this.y1 * this.y1)));
            this.x1 = (this.x1 / this.r * this.r1);
            this.y1 = (this.y1 / this.r * this.r1);
            this.x2 = (-(this.m1 * this.x1 / this.m2));
            this.y2 = (-(this.m1 * this.y1 / this.m2));
          }


          public void _method_for_RadioButton_action()
          {
            // Makes q positive and sets QN to the opposite of QP so the two flags stay
            // complementary; the sibling handler below mirrors this for negative q.
            this.QN = !this.QP;
            this.q = 1.0;
          }


          public void _method_for_RadioButton2_action()
          {
            this.QP = !this.QN;
            this.q = -1.0;
          }


          public void _method_for_twoStateButton_actionOn()
          {
            this._play();;
          }


          public void _method_for_twoStateButton_actionOff()
          {
            this._pause();;
          }


          public void _method_for_CheckBox_action()
          {
            // Clears both trace elements so their history starts again.
            this._view.getElement("Trace3").reset();
            
            this._view.getElement("Trace32").reset();
          }


          public boolean _method_for_Trace_active()
          {
            // Traces record and connect points only while the simulation is playing; the same rule
            // holds for every trace handler below.
            return(_isPlaying());
          }


          public boolean _method_for_Trace_connected()
          {
            return(_isPlaying());
          }


          public boolean _method_for_Trace2_active()
          {
            return(_isPlaying());
          }


          public boolean _method_for_Trace2_connected()
          {
            return(_isPlaying());
          }


          public void _method_for_Arrow_dragaction()
          {
            // Sets particle 2's velocity so total momentum stays zero: with equal masses, (0,40)
            // for particle 1 gives (0,-40) for particle 2.
            this.vx2 = (-(this.vx1 * this.m1 / this.m2));
            this.vy2 = (-(this.vy1 * this.m1 / this.m2));
          }


          public void _method_for_Arrow2_dragaction()
          {
            // The reverse of the handler above: particle 2's dragged velocity sets particle 1's.
            this.vx1 = (-(this.vx2 * this.m2 / this.m1));
            this.vy1 = (-(this.vy2 * this.m2 / this.m1));
          }


          public boolean _method_for_Trace3_active()
          {
            return(_isPlaying());
          }


          public boolean _method_for_Trace3_connected()
          {
            return(_isPlaying());
          }


          public double _method_for_Trace3_stroke()
          {
            // Draws at 1.5 times the base stroke, which is 3 with the default stroke of 2.
            return(this.stroke * 1.5);
          }


          public boolean _method_for_Trace32_active()
          {
            return(_isPlaying());
          }


          public boolean _method_for_Trace32_connected()
          {
            return(_isPlaying());
          }


          public double _method_for_Trace32_stroke()
          {
            // Uses the same width rule as Trace3.
            return(this.stroke * 1.5);
          };

          }
