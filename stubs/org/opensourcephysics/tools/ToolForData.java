/* Plain stand-in for the data tool that a simulation can send its data to: it keeps the tool it is given. */
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData newTool) { tool = newTool; }
}
