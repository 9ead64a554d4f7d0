/*
 * Drives ServletControlador.service with mock requests for the test command at "/teste.do". The
 * page the command returns is forwarded to. A thrown CmdException leads to "/erro.jsp" with the
 * exception stored in javax.servlet.error.exception. An unregistered path also ends at
 * "/erro.jsp", and a null page means no forward at all.
 */
package com.cyteno.util.controle;

import static org.junit.jupiter.api.Assertions.*;

import com.cyteno.util.BancoTeste;
import com.cyteno.util.comando.CmdException;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class ServletControladorTest {

  /**
   * JUnit creates a new instance for each test method, so every test starts with a fresh request
   * and response.
   */
  private MockHttpServletRequest req = new MockHttpServletRequest();
  private MockHttpServletResponse resp = new MockHttpServletResponse();

  private String despacha(String servletPath) throws Exception {
    req.setServletPath(servletPath);
    BancoTeste.inicia().service(req, resp);
    // The forwarded URL stays null when service did not forward.
    return resp.getForwardedUrl();
  }

  @Test
  void encaminhaParaAPaginaDoComando() throws Exception {
    req.addParameter("pagina", "/resultado.jsp");
    assertEquals("/resultado.jsp", despacha("/teste.do"));
    assertNull(req.getAttribute("javax.servlet.error.exception"));
  }

  @Test
  void comandoQueFalhaVaiParaAPaginaDeErroComAExcecao() throws Exception {
    req.addParameter("falha", "sem estoque");
    assertEquals("/erro.jsp", despacha("/teste.do"));
    CmdException e = (CmdException) req.getAttribute("javax.servlet.error.exception");
    assertEquals("sem estoque", e.getMessage());
  }

  @Test
  void caminhoDesconhecidoVaiParaAPaginaDeErro() throws Exception {
    assertEquals("/erro.jsp", despacha("/desconhecido.do"));
  }

  @Test
  void comandoSemPaginaNaoEncaminha() throws Exception {
    assertNull(despacha("/teste.do"));
  }
}
