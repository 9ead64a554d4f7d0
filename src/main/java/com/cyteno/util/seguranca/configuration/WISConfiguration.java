package com.cyteno.util.seguranca.configuration;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import java.util.HashMap;

/**
 * Configuracao JAAS da aplicacao: qualquer nome de aplicacao autentica pelo WISLoginModule
 * (REQUIRED, sem opcoes), sem arquivo JAAS nem propriedade de sistema.
 */
public class WISConfiguration extends Configuration {

  private static final AppConfigurationEntry[] ENTRADAS = new AppConfigurationEntry[] {
    new AppConfigurationEntry("com.cyteno.util.seguranca.loginmodule.WISLoginModule",
        AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, new HashMap())
  };

  /**
   * Instala esta configuracao como a configuracao JAAS da JVM.
   */
  public static void init() {
    Configuration.setConfiguration(new WISConfiguration());
  }

  public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
    return ENTRADAS;
  }
}
