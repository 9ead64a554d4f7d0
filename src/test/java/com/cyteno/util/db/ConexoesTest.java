/*
 * Tests the database layer against the H2 test database. A Transacao's inserts stay invisible to
 * other connections until commit and disappear on rollback. PoolConexoes hands out auto-commit
 * connections, closes them on recycle, opens a connection from the web folder, and still works
 * when no ApplicationResources can be seen. ExcecaoUsuario logs each error in TB_LOGERRO and
 * returns "id - text".
 */
package com.cyteno.util.db;

import static org.junit.jupiter.api.Assertions.*;

import com.cyteno.util.BancoTeste;
import com.cyteno.util.Utilidades;
import com.cyteno.util.excecao.ExcecaoUsuario;
import com.cyteno.util.pool.Transacao;

import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.junit.jupiter.api.Test;

class ConexoesTest {

  /**
   * Counts on a separate connection, so rows a Transacao has not committed are not seen.
   */
  private int contaMensagens(int codigo) throws Exception {
    try (Connection c = BancoTeste.conexao()) {
      ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM TB_MENSAGEM WHERE CD_MENSAGEM = " + codigo);
      rs.next();
      return rs.getInt(1);
    }
  }

  @Test
  void transacaoCommitERollback() throws Exception {
    BancoTeste.inicia();
    Transacao t = new Transacao();
    t.getConexao().createStatement().executeUpdate("INSERT INTO TB_MENSAGEM VALUES (901, 'desfeita')");
    assertEquals(0, contaMensagens(901));
    t.rollback();
    t.getConexao().createStatement().executeUpdate("INSERT INTO TB_MENSAGEM VALUES (902, 'gravada')");
    t.commit();
    // Returns the transaction's connection once both steps are done.
    t.reciclaRecursos(t.getConexao());
    // The rolled-back 901 never shows up, while the committed 902 does.
    assertEquals(0, contaMensagens(901));
    assertEquals(1, contaMensagens(902));
  }

  @Test
  void semApplicationResourcesOPoolUsaOsPadroes() throws Exception {
    BancoTeste.inicia();
    // The library and log4j alone, in a class loader that sees no ApplicationResources.
    URL[] urls = {PoolConexoes.class.getProtectionDomain().getCodeSource().getLocation(),
        Logger.class.getProtectionDomain().getCodeSource().getLocation()};
    // The parent of the system class loader does not see the application classpath, so only the
    // two jars in urls are visible: no ApplicationResources and no test classes.
    try (URLClassLoader semRecursos = new URLClassLoader(urls, ClassLoader.getSystemClassLoader().getParent())) {
      Class pool = semRecursos.loadClass(PoolConexoes.class.getName());
      // Reflection is needed because a class loaded by this loader is a different class from the
      // PoolConexoes compiled into the test.
      Connection c = (Connection) pool.getMethod("getRecurso").invoke(pool.getMethod("getInstancia").invoke(null));
      assertFalse(c.isClosed());
      c.close();
    }
  }

  @Test
  void recursosDoPoolEConexaoWis() throws Exception {
    BancoTeste.inicia();
    PoolConexoes pool = PoolConexoes.getInstancia();
    Connection c = (Connection) pool.getRecurso();
    assertTrue(c.getAutoCommit());
    Statement st = c.createStatement();
    ResultSet rs = st.executeQuery("SELECT SG_UF, NM_UF FROM TB_UF ORDER BY SG_UF");
    // populaListItem writes one option per row, with the value in single quotes and " \n" after
    // each option.
    assertEquals("<option value='MG'>Minas Gerais</option> \n<option value='RJ'>Rio de Janeiro</option> \n"
        + "<option value='SP'>Sao Paulo</option> \n", Utilidades.populaListItem(rs));
    PoolConexoes.reciclaRecursos(c, st, rs);
    // Recycling closes the statement, the result set and the connection.
    assertTrue(c.isClosed());

    // getRecursoWIS is given the web folder with a trailing slash.
    Connection wis = (Connection) pool.getRecursoWIS(BancoTeste.pastaWeb() + "/");
    ResultSet cidades = wis.createStatement().executeQuery("SELECT COUNT(*) FROM TB_CIDADE");
    cidades.next();
    assertEquals(6, cidades.getInt(1));
    pool.reciclaRecursoWIS(wis);
    assertTrue(wis.isClosed());
    // Recycling anything that is not a connection raises an exception.
    assertThrows(Exception.class, () -> pool.reciclaRecursoWIS("nao e conexao"));
  }

  @Test
  void excecaoUsuarioRegistraOErroEDaAMensagem() throws Exception {
    BancoTeste.inicia();
    String resposta = new ExcecaoUsuario("NullPointerException em Cadastro", "Tente novamente.").getMensUsuario();
    // The user text starts with the TB_LOGERRO key, before " - ".
    String id = resposta.substring(0, resposta.indexOf(" - "));
    assertEquals(id + " - Tente novamente.", resposta);
    try (Connection c = BancoTeste.conexao()) {
      PreparedStatement ps = c.prepareStatement("SELECT DS_MSGERRO, DT_ERRO, HR_ERRO FROM TB_LOGERRO WHERE CD_LOGERRO = ?");
      ps.setString(1, id);
      ResultSet rs = ps.executeQuery();
      assertTrue(rs.next());
      assertEquals("NullPointerException em Cadastro", rs.getString(1));
      // DT_ERRO is read back as text: today's date as day/English month abbreviation in upper
      // case/year.
      assertEquals(new SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH).format(new Date()).toUpperCase(), rs.getString(2));
      assertTrue(rs.getString(3).matches("\\d\\d:\\d\\d:\\d\\d"));
    }
    String doBanco = new ExcecaoUsuario("falha interna", 10).getMensUsuario();
    // The numeric constructor turns code 10 into its stored text. The id may be negative.
    assertTrue(doBanco.matches("-?\\d+ - Cadastro indisponivel"), doBanco);
    // With a single argument, that argument is the user text after " - ".
    assertEquals("semUsuario", new ExcecaoUsuario("semUsuario").getMensUsuario().split(" - ")[1]);
  }
}
