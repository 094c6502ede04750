/* Working replacement: looks texts up in a resource bundle, one for each locale. */
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private final String bundleBaseName;

  public TranslatorResourceUtil(String bundleBaseName) { this.bundleBaseName = bundleBaseName; }

  /** @return the key's text in the bundle for that locale, or the default with no bundle or key */
  public String getString(String key, String defaultValue, LocaleItem localeItem) {
    try {
      return ResourceBundle.getBundle(bundleBaseName, localeItem.getLocale()).getString(key);
    } catch (MissingResourceException exc) {
      return defaultValue;
    }
  }
}
