/* Working replacement: where the help page of a model class stands for one locale. */
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String url, windowParameters;

  public HtmlPageInfo(LocaleItem localeItem, String url, String windowParameters) {
    this.localeItem = localeItem;
    this.url = url;
    this.windowParameters = windowParameters;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
