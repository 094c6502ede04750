/*
 * Connects an EJS model to its generated view. The constructor links model and view in both
 * directions, attaches the window to a hosting applet if there is one, and sets the frame rate and
 * steps per display. It then resets the model with autoplay off and chooses a locale.
 * setViewLocale sets view element labels and sizes from translated strings, and "Frame" is
 * reported as the only and main window. An eMersion connection is added only when the launching
 * applet supplies an eMersionURL parameter.
 */
package users.br.ahmed.twoPoneoverRpotential_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.EmersionConnection;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * This class defines a Simulation object.  It is designed to serve  
 * as an interface between the model and the view.  
 **/
@SuppressWarnings("all")
class twoPoneoverRpotentialSimulation extends Simulation {

	public twoPoneoverRpotentialSimulation(twoPoneoverRpotential _model, String _view, Frame _frame, URL _codebase, boolean bOnPause) { 
		videoUtil = new VideoUtilClass();
		try { 
			// Under EJS only when the system property osp_ejs is exactly "true"; if reading the
			// property throws, for example a SecurityException in a restricted applet, it falls
			// back to false.
			setUnderEjs("true".equals(System.getProperty("osp_ejs"))); 
		} catch(Exception _exc) { setUnderEjs(false); }
		setCodebase(_codebase);
		setModel(_model);
		// The model holds back-references to this simulation and to its view, and setView follows
		// view construction so the simulation receives the built view.
		_model._simulation = this;
		_model._view = new twoPoneoverRpotentialView(this, _view, _frame);
		setView(_model._view);
		if(_model._isApplet()) _model._getApplet().captureWindow(_model, "Frame"); 
		setFPS(20);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches end with autoplay off; they differ only in whether autoplay is disabled
		// before or after reset.
		if(bOnPause) { 
			setAutoplay(false); 
			reset();
		} else {
			reset(); 
			setAutoplay(false); 
		}
		// An applet "locale" parameter takes priority; otherwise the simulation's current locale
		// item is applied again.
		if(_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null)
			setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
		else setLocaleItem(getLocaleItem(), false);
	}

	/**
	 * Provides the list of main windows.
	 */
	public List<String> getWindowsList() {
		// A new list is built on each call, holding the single window name.
		List<String> winlist = new ArrayList<String>();
		winlist.add("Frame");
		return winlist;
	}

	/**
	 * Provides the name of the main window.
	 */
	public String getMainWindow() { return "Frame"; }

	/**
	 *  Sets the locale strings and tooltips for the view elements
	 */
	protected void setViewLocale() {
		// Each property is set from translateString, using a key of the form
		// View.<element>.<property> and a default value.
		getView().getElement("Frame").setProperty("title", translateString("View.Frame.title", "Frame"))
		 .setProperty("size", translateString("View.Frame.size", "\"623,534\""));
		getView().getElement("Panel");
		getView().getElement("Panel1");
		getView().getElement("reset").setProperty("text", translateString("View.reset.text", "\"Reset\""))
		 .setProperty("size", translateString("View.reset.size", "\"70,35\""));
		getView().getElement("Sliderv").setProperty("format", translateString("View.Sliderv.format", "v1=0.0"));
		getView().getElement("Sliderr").setProperty("format", translateString("View.Sliderr.format", "r1=0.0"));
		getView().getElement("RadioButton").setProperty("text", translateString("View.RadioButton.text", "Q*q=1"));
		getView().getElement("RadioButton2").setProperty("text", translateString("View.RadioButton2.text", "Q*q=-1"));
		getView().getElement("twoStateButton").setProperty("size", translateString("View.twoStateButton.size", "\"70,35\""))
		 .setProperty("textOn", translateString("View.twoStateButton.textOn", "\"Iniciar\""))
		 .setProperty("textOff", translateString("View.twoStateButton.textOff", "\"Pausa\""));
		getView().getElement("CheckBox").setProperty("text", translateString("View.CheckBox.text", "\"Trajet\u00f3ria real\""));
		getView().getElement("DrawingPanel3D");
		getView().getElement("AnalyticSurface");
		getView().getElement("Trace");
		getView().getElement("Trace2");
		getView().getElement("Particle");
		getView().getElement("Particle2");
		getView().getElement("Arrow");
		getView().getElement("Arrow2");
		getView().getElement("Particle3");
		getView().getElement("Particle4");
		getView().getElement("Trace3");
		getView().getElement("Trace32");
		// The superclass call runs after every element property above has been set.
		super.setViewLocale();
	}

	/**
	 * Initialize and setup the emersion feature (if exists)
	 */
	public LauncherApplet initEmersion() {
		LauncherApplet applet = super.initEmersion();
		// Without an applet or its eMersionURL parameter, the applet is returned as is and no
		// connection is made.
		if (applet==null || applet.getParameter("eMersionURL")==null) return applet;
		eMersion = new EmersionConnection(applet, this);
		return applet;
	}

}
