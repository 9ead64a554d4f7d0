/*
 * Checked exception carrying a system message plus either a user message or a numeric user-message
 * id. getMensUsuario turns an id into text read from TB_MENSAGEM and falls back to the system
 * message when there is no user text. It also records the system message in TB_LOGERRO through
 * geramsg and returns the generated log id and the message joined by a dash. Each database step
 * opens its own Transacao connection and releases it in a finally block.
 */
package com.cyteno.util.excecao;

import com.cyteno.util.ConverteTipos;
import com.cyteno.util.db.PoolConexoes;
import com.cyteno.util.pool.Transacao;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Random;
import java.util.ResourceBundle;

public class ExcecaoUsuario extends Exception {

   private String mensUsuario;
   private String idMensUsuario;

   public ExcecaoUsuario() {
     super();
   }

   public ExcecaoUsuario(String mensSistema) {
     super(mensSistema);
   }

   public ExcecaoUsuario(String mensSistema, String mensUsuario) {
     super(mensSistema);
     this.mensUsuario = mensUsuario;
   }

   public ExcecaoUsuario(String mensSistema, int idMensUsuario) throws Exception {
     super(mensSistema);
     // The id is kept as text, and getMensUsuario treats null or empty text as having no id.
     this.idMensUsuario = ConverteTipos.intParaStr(
       idMensUsuario);
   }

   public String getMensUsuario() throws Exception {

      String retorno = null;
      String idErro = null;

      if ((this.idMensUsuario != null) &&
          (!this.idMensUsuario.equalsIgnoreCase(""))) {
        // The lookup runs again on every call, and its result replaces mensUsuario.
        this.mensUsuario = buscaMensagemUsuarioBanco(this.idMensUsuario);
      }

      retorno = (this.mensUsuario !=null ?
        this.mensUsuario : this.getMessage());
      // Each call inserts a new log row with a fresh id, so two calls give two rows and two
      // different prefixes; for example, id 4711 and user text Falha give "4711 - Falha".
      idErro = geramsg(this.getMessage());

      return new StringBuffer(String.valueOf(idErro))
        .append(" - ")
        .append(retorno)
        .toString();
   }

  private String buscaMensagemUsuarioBanco(String idMensagem) throws Exception {
    String dsErro = null;
    Transacao trans = new Transacao();
    Connection conn = trans.getConexao();

    try {
       ResultSet rs = null;
       // The condition is the column name followed directly by whatever converteNumWhere returns
       // for the id.
       String selLogErro = new StringBuffer("SELECT * FROM TB_MENSAGEM WHERE CD_MENSAGEM")
                                .append(ConverteTipos.converteNumWhere(idMensagem))
                                .toString();
       Statement incStmt = conn.createStatement();
       rs = incStmt.executeQuery(selLogErro);
       // Only the first row is read, and any exception in this block is replaced by an
       // ExcecaoUsuario with a fixed message.
       rs.next();
       dsErro = rs.getString("DS_MENSAGEM");
    } catch(Exception e) {
       throw new ExcecaoUsuario("Erro ao gerar log de erro!");
    } finally {
       trans.reciclaRecursos(conn);
    }
    return dsErro;
  }

  public String geramsg(String msg) throws Exception {
      try {
           ResourceBundle resources = ResourceBundle.getBundle("ApplicationResources");
           // bancoConectado picks which INSERT text fills the date and time columns. A missing
           // bundle or key throws MissingResourceException, which the IOException handler does not
           // catch.
           String bancoConectado = resources.getString("bancoConectado");

           Random r = new Random();
           // The log id is any int, possibly negative, and nothing here checks it against existing
           // rows.
           int num = r.nextInt();
           String idErro = ConverteTipos.intParaStr(num);
           String insLogErro = "";

           if(bancoConectado.equals("oracle")){
              insLogErro = new StringBuffer("INSERT INTO TB_LOGERRO(CD_LOGERRO,DS_MSGERRO,DT_ERRO,HR_ERRO) VALUES (")
                               .append("?").append(",")
                               .append("?").append(",")
                               .append(" WIS_TO_CHAR(SYSDATE,'DD/MON/YYYY'), ")
                               .append(" WIS_TO_CHAR(SYSDATE,'HH24:MI:SS') ) ")
                               .toString();
           }
           else if(bancoConectado.equals("mssql")){
              insLogErro = new StringBuffer("INSERT INTO TB_LOGERRO(CD_LOGERRO,DS_MSGERRO,DT_ERRO,HR_ERRO) VALUES (")
                               .append("?").append(",")
                               .append("?").append(",")
                               .append(" CONVERT(VARCHAR(10),GETDATE(),103), ")
                               .append(" CONVERT(VARCHAR(10),GETDATE(),108) ) ")
                               .toString();
           }
           Transacao trans = new Transacao();
           Connection conn = trans.getConexao();
           PreparedStatement incStmt = null;
           try {
              incStmt = conn.prepareStatement(insLogErro);
              incStmt.setString(1, idErro);
              incStmt.setString(2, msg);
              incStmt.executeUpdate();
              trans.commit();
           } finally {
              // The statement and the connection are released also when the insert fails.
              PoolConexoes.reciclaRecursos(null, incStmt, null);
              trans.reciclaRecursos(conn);
           }

          return idErro;
      } catch(IOException e) {
          throw new ExcecaoUsuario("Erro ao gerar log de erro!");
      }
  }
}
