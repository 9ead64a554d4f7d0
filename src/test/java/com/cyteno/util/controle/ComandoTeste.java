package com.cyteno.util.controle;

import com.cyteno.util.comando.CmdException;
import com.cyteno.util.comando.Comando;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** Command of the test sena-config.xml: goes to the page named by "pagina", or fails. */
public class ComandoTeste implements Comando {
  public String execute(HttpServletRequest request, HttpServletResponse response) throws CmdException {
    if (request.getParameter("falha") != null)
      throw new CmdException(request.getParameter("falha"));
    return request.getParameter("pagina");
  }
}
