/* Working replacement: a locale a simulation can be shown in, or the default one. */
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem(Locale.ROOT);
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /**
   * @param description "default", or an ISO language code with an optional country: "es", "zh_TW"
   * @return its item, or null for anything else
   */
  public static LocaleItem getLocaleItem(String description) {
    if ("default".equals(description)) return DEFAULT;
    if (description == null || !description.matches("[a-zA-Z]{2,3}([_-][a-zA-Z]{2})?")) return null;
    String[] parts = description.split("[_-]");
    String language = parts[0].toLowerCase(), country = parts.length > 1 ? parts[1].toUpperCase() : "";
    if (!Arrays.asList(Locale.getISOLanguages()).contains(language)) return null;
    if (!country.isEmpty() && !Arrays.asList(Locale.getISOCountries()).contains(country)) return null;
    return new LocaleItem(new Locale(language, country));
  }

  public boolean isDefaultItem() { return this == DEFAULT; }

  public Locale getLocale() { return locale; }

  @Override
  public boolean equals(Object other) {
    return other instanceof LocaleItem && ((LocaleItem) other).locale.equals(locale);
  }

  @Override
  public int hashCode() { return locale.hashCode(); }
}
