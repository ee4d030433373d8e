/*
 * Holds the four collaborators a view model needs: the main service, settings, and providers for
 * the form cache and the country cache.
 */
package app.payment.ui;

import services.MainService;
import services.Settings;

import providers.Provider;

import forms.FormCache;
import caches.CountryCache;

public final class ViewModelDependencies {
  public final Provider<CountryCache> countryCache;
  public final Provider<FormCache> formCache;
  public final MainService mainService;
  public final Settings settings;

  /**
   * Takes raw Providers and stores them in typed fields without checking, so callers must supply
   * providers of the matching cache types.
   */
  public ViewModelDependencies(
      MainService mainService,
      Settings settings,
      Provider formCache,
      Provider countryCache) {
    this.mainService = mainService;
    this.settings = settings;
    this.formCache = formCache;
    this.countryCache = countryCache;
  }
}
