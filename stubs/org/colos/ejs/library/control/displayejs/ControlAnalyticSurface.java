/*
 * Working replacement for the library's analytic surface element: the points
 * (functionx, functiony, functionz) of variable1 and variable2 on a points1 x points2 grid from
 * min to max. The functions are Java expressions of those two and of the view's variables:
 * exp4j evaluates them with "Math." dropped and "/" a plain double division, so that 1/0 is
 * Infinity as in Java. The grid is made again when its inputs change.
 */
package org.colos.ejs.library.control.displayejs;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.operator.Operator;
import org.opensourcephysics.displayejs.InteractiveSurface;

public class ControlAnalyticSurface extends ControlInteractiveElement {
  private static final Pattern NAME = Pattern.compile("[A-Za-z_]\\w*");
  private static final Operator DIVISION = new Operator("/", 2, true, Operator.PRECEDENCE_DIVISION) {
    @Override
    public double apply(double... args) { return args[0] / args[1]; }
  };
  private final String[] functions = { "0", "0", "0" };
  private final Expression[] expressions = new Expression[3];
  private String variable1 = "u", variable2 = "v", parsed, made;
  private int points1 = 2, points2 = 2;
  private double min1, max1 = 1, min2, max2 = 1;

  public ControlAnalyticSurface() { super(new InteractiveSurface()); }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "points1" -> points1 = toInt(value);
      case "points2" -> points2 = toInt(value);
      case "min1" -> min1 = toDouble(value);
      case "max1" -> max1 = toDouble(value);
      case "min2" -> min2 = toDouble(value);
      case "max2" -> max2 = toDouble(value);
      case "variable1" -> variable1 = value.toString();
      case "variable2" -> variable2 = value.toString();
      case "functionx" -> functions[0] = value.toString();
      case "functiony" -> functions[1] = value.toString();
      case "functionz" -> functions[2] = value.toString();
      default -> super.set(property, value);
    }
  }

  @Override
  public void update() {
    super.update();
    String texts = String.join(";", functions) + ";" + variable1 + ";" + variable2;
    if (!texts.equals(parsed)) {
      parsed = texts;
      for (int f = 0; f < 3; f++) expressions[f] = parse(functions[f].replace("Math.", ""));
    }
    StringBuilder inputs = new StringBuilder(texts + " " + points1 + " " + points2 + " " + min1 + " " + max1 + " " + min2 + " " + max2);
    for (Expression expression : expressions) {
      for (String name : expression.getVariableNames()) {
        if (name.equals(variable1) || name.equals(variable2)) continue;
        double value = ((Number) getVariable(name)).doubleValue();
        expression.setVariable(name, value);
        inputs.append(' ').append(value);
      }
    }
    if (inputs.toString().equals(made)) return;
    made = inputs.toString();
    double[][][] data = new double[points1][points2][3];
    for (int i = 0; i < points1; i++) {
      for (int j = 0; j < points2; j++) {
        for (int f = 0; f < 3; f++) {
          expressions[f].setVariable(variable1, min1 + (max1 - min1) * i / (points1 - 1));
          expressions[f].setVariable(variable2, min2 + (max2 - min2) * j / (points2 - 1));
          data[i][j][f] = expressions[f].evaluate();
        }
      }
    }
    ((InteractiveSurface) element).data = data;
  }

  /** The expression of the two variables and of the view's numeric variables that it names. */
  private Expression parse(String text) {
    Set<String> names = new HashSet<String>(Set.of(variable1, variable2));
    for (Matcher name = NAME.matcher(text); name.find();) {
      if (getVariable(name.group()) instanceof Number) names.add(name.group());
    }
    return new ExpressionBuilder(text).variables(names).operator(DIVISION).build();
  }
}
