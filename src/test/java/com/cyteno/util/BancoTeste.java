/*
 * Builds the shared test environment once per JVM, under a lock: an in-memory H2 database in
 * Oracle mode loaded from /banco.sql, bound in a mock JNDI context as java:comp/env/jdbc/db2. It
 * also initialises the controller servlet with a mock config that points at
 * WEB-INF/sena-config.xml. Every test calls inicia first, and every later call returns the same
 * servlet, so the static mappings are loaded only once.
 */
package com.cyteno.util;

import com.cyteno.util.controle.ServletControlador;

import java.io.File;
import java.io.InputStreamReader;
import java.sql.Connection;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.h2.tools.RunScript;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * Test database (H2 in Oracle mode) bound as java:comp/env/jdbc/db2, and the one start-up of
 * sena-config.xml per test run (its mappings are static), by the controller servlet.
 */
public final class BancoTeste {

  private static ServletControlador servlet;

  public static synchronized ServletControlador inicia() throws Exception {
    if (servlet == null) {
      JdbcDataSource ds = new JdbcDataSource();
      // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the script's connection closes,
      // so later connections still see the loaded data.
      ds.setURL("jdbc:h2:mem:teste;MODE=Oracle;DB_CLOSE_DELAY=-1");
      ds.setUser("sa");
      try (Connection c = ds.getConnection()) {
        RunScript.execute(c, new InputStreamReader(BancoTeste.class.getResourceAsStream("/banco.sql"), "UTF-8"));
      }
      SimpleNamingContextBuilder.emptyActivatedContextBuilder().bind("java:comp/env/jdbc/db2", ds);
      MockServletConfig config = new MockServletConfig(new MockServletContext("file:" + pastaWeb()));
      config.addInitParameter("senaConfig", "WEB-INF/sena-config.xml");
      servlet = new ServletControlador();
      servlet.init(config);
    }
    return servlet;
  }

  /** The folder that holds WEB-INF/sena-config.xml. */
  public static String pastaWeb() throws Exception {
    // Turns the resource into a file and climbs two levels, from sena-config.xml to WEB-INF and
    // then to the folder that contains WEB-INF.
    return new File(BancoTeste.class.getResource("/WEB-INF/sena-config.xml").toURI()).getParentFile().getParent();
  }

  public static Connection conexao() throws Exception {
    // Calls inicia first so the JNDI name is bound before the lookup.
    inicia();
    return ((DataSource) new InitialContext().lookup("java:comp/env/jdbc/db2")).getConnection();
  }
}
