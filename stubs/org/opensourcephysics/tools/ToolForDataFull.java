/* Plain stand-in for the full data tool: this program sends it no data. */
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
