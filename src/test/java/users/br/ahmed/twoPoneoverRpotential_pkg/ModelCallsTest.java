/*
 * Calls the model's public methods directly and checks solvers, enabled pages, locales, help pages
 * and the two ways the model can be embedded. Each test gets a fresh model and the name of its
 * first ODE page from _privateOdesList. Failed calls print a message rather than throw, so printed
 * captures System.out or System.err to check the message. The start energy is -7500, and the orbit
 * tests require it to stay near that value.
 */
package users.br.ahmed.twoPoneoverRpotential_pkg;

import static org.junit.jupiter.api.Assertions.*;
import static users.br.ahmed.twoPoneoverRpotential_pkg.TestSupport.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.rk.RK4;

/** What the model offers a caller. */
class ModelCallsTest {
  private twoPoneoverRpotential model;
  /**
   * Key of the first ODE page, used wherever a page name is needed.
   */
  private String page;

  @BeforeEach
  void start() {
    model = TestSupport.start();
    page = model._privateOdesList.keys().nextElement();
  }

  @AfterEach
  void close() { TestSupport.close(model); }

  /** What the action printed on the stream, System.out or System.err. */
  private static String printed(boolean err, Runnable action) {
    ByteArrayOutputStream text = new ByteArrayOutputStream();
    // The old stream is kept so that finally restores it even when the action's assertion fails;
    // otherwise later output would keep going to the buffer.
    PrintStream before = err ? System.err : System.out;
    // Autoflush is on, so each print reaches the buffer before it is read.
    if (err) System.setErr(new PrintStream(text, true));
    else System.setOut(new PrintStream(text, true));
    try {
      action.run();
    } finally {
      if (err) System.setErr(before);
      else System.setOut(before);
    }
    return text.toString();
  }

  @Test
  void rungeKuttaNamesRK4AndTheOrbitKeepsItsEnergy() {
    // The name "runge kutta" returns the fully qualified class name of RK4.
    assertEquals("org.opensourcephysics.numerics.rk.RK4", model._setSolverClass(page, "runge kutta"));
    model._initializeModel();
    double worst = 0;
    // 48 steps of dt = 0.05 reach t = 2.4, and the worst energy drift must stay under 15, which is
    // 0.2% of 7500.
    for (int step = 0; step < 48; step++) {
      model._stepModel();
      worst = Math.max(worst, Math.abs(energy(model) + 7500));
    }
    assertTrue(worst < 15, "energy off by " + worst);
    assertTrue(model._getEventSolver(page).getSolver() instanceof RK4);
    assertEquals(2.4, model.t, 1e-9);
  }

  @Test
  void everySolverNameGivesAClassThatSteps() {
    // Each pair is the name passed in and the class under org.opensourcephysics.numerics that it
    // must select.
    String[][] names = { { "Euler", "rk.Euler" }, { "euler richardson", "rk.EulerRichardson" }, { "Verlet", "symplectic.VelocityVerlet" },
        { "RK4", "rk.RK4" }, { "Bogacki-Shampine", "rk.BogackiShampine23" }, { "Cash-Karp", "rk.CashKarp45" }, { "Fehlberg 7(8)", "rk.Fehlberg78" },
        { "Fehlberg 8", "rk.Fehlberg8" }, { "Dormand-Prince 8", "rk.Dopri853" }, { "Dopri5", "rk.Dopri5" }, { "Radau", "rk.Radau5" }, { "QSS3", "qss.Qss3" } };
    for (String[] name : names) {
      // Reset and initialize run before each solver, so every solver starts from t = 0 and the
      // start state.
      model._resetModel();
      model._initializeModel();
      assertEquals("org.opensourcephysics.numerics." + name[1], model._setSolverClass(page, name[0]));
      assertEquals("org.opensourcephysics.numerics." + name[1], model._getEventSolver(page).getSolver().getClass().getName());
      model._stepModel();
      // One step advances exactly dt = 0.05 and keeps the energy within 75, which is 1% of 7500.
      assertEquals(0.05, model.t, 1e-12, name[0]);
      assertEquals(-7500, energy(model), 75, name[0]);
    }
  }

  @Test
  void unknownSolversOdesAndPagesGiveNull() {
    // Each failure returns null and explains itself on System.err: an unknown solver, a null name
    // and an unknown page.
    assertTrue(printed(true, () -> assertNull(model._setSolverClass(page, "simpson"))).contains("There is no solver with this name simpson"));
    assertTrue(printed(true, () -> assertNull(model._setSolverClass(page, (String) null))).contains("Null solver class name!"));
    assertTrue(printed(true, () -> assertNull(model._setSolverClass("Other Page", "rk4"))).contains("There is no ODE with this name Other Page"));
    assertSame(model._getEventSolver(page), model._getODE(page).getEventSolver());
    assertNull(model._getODE("Other Page"));
    assertNull(model._getEventSolver("Other Page"));
  }

  @Test
  void pagesCanBeTurnedOff() {
    // With Cons Page off, _updateModel leaves z1 alone: moving x1 to -30 keeps it at -40 rather
    // than -40 * 100 / 80 = -50.
    model._setPageEnabled("Cons Page", false);
    model.x1 = -30;
    model._updateModel();
    assertEquals(-40, model.z1, 1e-9);
    // With the ODE page off, _stepModel leaves t at 0; enabling the page again makes it step
    // normally.
    model._setPageEnabled(page, false);
    model._stepModel();
    assertEquals(0, model.t);
    model._setPageEnabled(page, true);
    model._stepModel();
    assertEquals(0.05, model.t, 1e-12);
    // An unknown page is reported on System.out, not on System.err.
    assertTrue(printed(false, () -> model._setPageEnabled("Other Page", false)).contains("Page not found: Other Page"));
  }

  @Test
  void theZhTwLocaleSetsTheLabelsAndInitializes() {
    // Under es the play label reads play. Under zh_tw all four labels change, and label is the
    // same string object as l_play, which the view also returns for the key l_play.
    model.locale("es");
    assertEquals("play", model.l_play);
    model.locale("zh_tw");
    assertNotEquals("play", model.l_play);
    assertNotEquals("pause", model.l_pause);
    assertNotEquals("reset", model.l_reset);
    assertNotEquals("initialize", model.l_init);
    assertSame(model.l_play, model.label);
    assertEquals(model.l_play, model._view.getString("l_play"));
  }

  @Test
  void aHelpPageIsTheLocalesOrTheDefaultOne() {
    // Help pages are registered through a static method, not on this model.
    twoPoneoverRpotential._addHtmlPageInfo("Help", "default", "help.html", "");
    twoPoneoverRpotential._addHtmlPageInfo("Help", "es", "help_es.html", "");
    twoPoneoverRpotential._addHtmlPageInfo("Help", "no locale", "help_x.html", "");
    // An exact locale match wins, zh_TW with no page of its own falls back to the default entry,
    // and an unknown class gives null.
    assertEquals(LocaleItem.getLocaleItem("es"), model._getHtmlPageInfo("Help", LocaleItem.getLocaleItem("es")).getLocaleItem());
    assertTrue(model._getHtmlPageInfo("Help", LocaleItem.getLocaleItem("zh_TW")).getLocaleItem().isDefaultItem());
    assertNull(model._getHtmlPageInfo("Other", LocaleItem.getLocaleItem("es")));
    // A page with only an es entry has no default to fall back on, so fr gives null.
    twoPoneoverRpotential._addHtmlPageInfo("Spanish", "es", "help_es.html", "");
    assertNull(model._getHtmlPageInfo("Spanish", LocaleItem.getLocaleItem("fr")));
  }

  @Test
  void theModelPaneRunsTheSimulationInTheCallersWindow() throws Exception {
    JFrame host = new JFrame("Host");
    // getModelPane builds a second model whose content goes into the caller's frame.
    JComponent pane = twoPoneoverRpotential.getModelPane(new String[0], host);
    onEdt(() -> {
      host.add(pane);
      host.setSize(623, 534);
      host.setVisible(true);
    });
    assertSame(host, pane.getTopLevelAncestor());
    // No other visible JFrame titled Frame may appear, so the pane's model must not open its own
    // main window.
    for (java.awt.Window window : java.awt.Window.getWindows()) {
      assertFalse(window instanceof JFrame && window != model._view.Frame && window.isShowing() && "Frame".equals(((JFrame) window).getTitle()));
    }
    // The play button is found anywhere in the pane by its start text, Iniciar. A click switches
    // it to Pausa, and the second click pauses play before the host closes.
    AbstractButton play = button(pane, "Iniciar");
    onEdt(() -> play.doClick());
    assertEquals("Pausa", play.getText());
    onEdt(() -> play.doClick());
    host.dispose();
  }

  @Test
  void anAppletHoldsTheWindowAndOpensItsEmersionLink() {
    // The applet's parameters set the locale to es and give an eMersion address.
    LauncherApplet applet = new LauncherApplet(Map.of("locale", "es", "eMersionURL", "http://localhost:8080/"));
    twoPoneoverRpotential hosted = new twoPoneoverRpotential(null, null, null, applet, null, true);
    // The main window's content moves into the applet: the 3D panel's grandparent is the applet,
    // and the frame stays hidden.
    assertSame(applet, hosted._view.DrawingPanel3D.getParent().getParent());
    assertFalse(((JFrame) hosted._view.Frame).isShowing());
    assertEquals(LocaleItem.getLocaleItem("es"), hosted._simulation.getLocaleItem());
    // initEmersion returns the hosting applet, and an eMersion link exists here because
    // eMersionURL was given.
    assertSame(applet, hosted._simulation.initEmersion());
    assertNotNull(hosted._simulation.eMersion);
    // An applet with no parameters gives the default locale and no link.
    twoPoneoverRpotential bare = new twoPoneoverRpotential(null, null, null, new LauncherApplet(Map.of()), null, true);
    assertNotNull(bare._simulation.initEmersion());
    assertNull(bare._simulation.eMersion);
    assertTrue(bare._simulation.getLocaleItem().isDefaultItem());
  }
}
