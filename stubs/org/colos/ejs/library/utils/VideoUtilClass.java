/* Plain stand-in for the video capture tool of a simulation: this program records no video. */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
