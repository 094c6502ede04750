/*
 * Working replacement for the library's Simulation: joins a model and its view. It resets and
 * initializes the model, and plays it: each 1/FPS second, on the Swing event thread, the model
 * takes stepsPerDisplay steps and then the view shows it.
 */
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  private static String pathToLibrary;
  public VideoUtilClass videoUtil;
  public EmersionConnection eMersion;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay, stepping;
  private int stepsPerDisplay = 1;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("default");
  private final Timer timer = new Timer(50, event -> step());

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  /** The library's own texts. */
  public static String getEjsString(String key) {
    if ("ODEError.Continue".equals(key)) return "The solver of the equations failed.\nYes: go on and hide later errors. No: go on. Cancel: pause.";
    if ("Error".equals(key)) return "Error";
    return key;
  }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int framesPerSecond) { timer.setDelay(1000 / framesPerSecond); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  /** Whether the simulation plays as soon as it is reset. */
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  /** One frame of play. A frame that comes while another runs, as a dialog of the model waits, is skipped. */
  public void step() {
    if (stepping) return;
    stepping = true;
    try {
      for (int i = 0; i < stepsPerDisplay; i++) {
        model._stepModel();
        model._updateModel();
      }
      view.update();
    } finally {
      stepping = false;
    }
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    updateAfterModelAction();
  }

  /** Run after each action of the view's elements. */
  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  /** Run when an element of the view changes a variable. */
  public void apply(String variable) { view.read(variable); }

  /** @param updateView whether the view shows the model again once the texts are set */
  public void setLocaleItem(LocaleItem localeItem, boolean updateView) {
    this.localeItem = localeItem == null ? LocaleItem.getLocaleItem("default") : localeItem;
    setViewLocale();
    if (updateView) view.update();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** Sets the texts of the view for the locale; the library has none of its own. */
  protected void setViewLocale() { }

  /** @return the key's text for the current locale, or the default */
  public String translateString(String key, String defaultValue) {
    if (Model.__translatorUtil == null) return defaultValue;
    return Model.__translatorUtil.getString(key, defaultValue, localeItem);
  }

  /** @return the applet that holds the model, or null */
  public LauncherApplet initEmersion() { return model._getApplet(); }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  /** The arguments of the start that the library knows are read before the model is built. */
  public void processArguments(String[] args) { }
}
