/*
 * Tests that AuthenticationFilter logs users in and that AuthenticTag guards page content, using
 * Spring's mock servlet objects. One static context carries init parameters that name the session
 * key, the form fields and the forbidden page, and one static filter is initialised from it, so
 * every test shares that filter. The helper entra runs the filter on a new session and returns the
 * Subject it stored, or null. The helper mostra puts the Subject for "ana" into another session
 * and runs the tag's start and end on it. The tests then compare the Subject's principals and
 * UserPerfilCredential, and the tag's decisions, against fixed values for "ana", "bia" and
 * "carlos".
 */
package com.cyteno.util.seguranca;

import static org.junit.jupiter.api.Assertions.*;

import com.cyteno.util.BancoTeste;
import com.cyteno.util.seguranca.credential.UserPerfilCredential;
import com.cyteno.util.seguranca.filter.AuthenticationFilter;
import com.cyteno.util.seguranca.principals.RolePrincipal;
import com.cyteno.util.seguranca.principals.UserPrincipal;
import com.cyteno.util.seguranca.tag.AuthenticTag;

import java.util.HashSet;
import java.util.Set;

import javax.security.auth.Subject;
import javax.servlet.jsp.tagext.Tag;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

class SegurancaTest {

  /**
   * Every mock session and request below is built on this one context, so each of them sees the
   * same init parameters.
   */
  private static MockServletContext contexto = new MockServletContext();
  private static AuthenticationFilter filtro = new AuthenticationFilter();

  @BeforeAll
  static void inicia() throws Exception {
    BancoTeste.inicia();
    // These values come back as literals later: the session attribute "sujeito", the request
    // parameters "usuario" and "senha", and the forward target "/proibido.jsp". Changing one here
    // means changing its literal too.
    contexto.addInitParameter("appName", "exemplo");
    contexto.addInitParameter("subjectKey", "sujeito");
    contexto.addInitParameter("usernameField", "usuario");
    contexto.addInitParameter("passwordField", "senha");
    contexto.addInitParameter("forbiddenAccessPage", "/proibido.jsp");
    // Runs after the parameters are added, so the filter reads them from this config.
    filtro.init(new MockFilterConfig(contexto));
  }

  /** Runs the filter on a request of an existing session and answers the Subject it kept. */
  private static Subject entra(String usuario, String senha, boolean sessaoNova) throws Exception {
    MockHttpSession sessao = new MockHttpSession(contexto);
    MockHttpServletRequest req = new MockHttpServletRequest(contexto);
    req.setSession(sessao);
    // The new-session flag is set on the same session the request holds. The check below expects
    // the request attribute "sessaoExpirada" to be set exactly when this flag is true.
    sessao.setNew(sessaoNova);
    // A null argument leaves the parameter off the request entirely, rather than sending it as an
    // empty value.
    if (usuario != null) req.addParameter("usuario", usuario);
    if (senha != null) req.addParameter("senha", senha);
    MockFilterChain cadeia = new MockFilterChain();
    filtro.doFilter(req, new MockHttpServletResponse(), cadeia);
    // The chain must receive this same request object. The filter therefore passes the request on,
    // unwrapped, on every path these tests take, failed logins included.
    assertSame(req, cadeia.getRequest());
    assertEquals(sessaoNova, req.getAttribute("sessaoExpirada") != null);
    // Returns null when the filter stored nothing under the subject key.
    return (Subject) sessao.getAttribute("sujeito");
  }

  @Test
  void loginGuardaOSubjectComPapeisPerfilEFuncoes() throws Exception {
    Subject s = entra("ana", "segredo", false);
    // Set equality uses equals, so this passes only when principals built from the same name are
    // equal. Any extra or missing principal makes it fail.
    Set esperado = new HashSet();
    esperado.add(new RolePrincipal("admin"));
    esperado.add(new RolePrincipal("vendas"));
    esperado.add(new RolePrincipal("logado"));
    esperado.add(new UserPrincipal("ana"));
    assertEquals(esperado, s.getPrincipals());
    // Takes the first credential of that type; if there is none, iterator().next() throws.
    UserPerfilCredential perfil = s.getPublicCredentials(UserPerfilCredential.class).iterator().next();
    assertEquals("GERENTE", perfil.getPerfil());
    // Exactly two functions are expected, and "APROVAR" is one of the keys. The tag test below
    // shows that "CONSULTAR" is also accepted for this user.
    assertEquals(2, perfil.getFuncoesSistema().size());
    assertTrue(perfil.getFuncoesSistema().containsKey("APROVAR"));
  }

  @Test
  void senhaErradaUsuarioInativoOuSessaoNovaNaoGuardamSubject() throws Exception {
    // Four refusals in turn: a wrong password, user "bia" with the right password, no fields at
    // all, and correct fields on a new session.
    assertNull(entra("ana", "errada", false));
    assertNull(entra("bia", "segredo", false));
    assertNull(entra(null, null, false));
    assertNull(entra("ana", "segredo", true));
  }

  @Test
  void principalDoContainerEntraSemSenha() throws Exception {
    // Both the plain name and the "cn=carlos;sistema" form must end up as UserPrincipal("carlos").
    // The second argument to each assertTrue names the failing case.
    for (String nome : new String[] {"carlos", "cn=carlos;sistema"}) {
      MockHttpSession sessao = new MockHttpSession(contexto);
      MockHttpServletRequest req = new MockHttpServletRequest(contexto);
      req.setSession(sessao);
      // No username or password parameters are sent, so login rests only on the principal the
      // container reports.
      req.setUserPrincipal(new UserPrincipal(nome));
      filtro.doFilter(req, new MockHttpServletResponse(), new MockFilterChain());
      Subject s = (Subject) sessao.getAttribute("sujeito");
      assertTrue(s.getPrincipals().contains(new RolePrincipal("vendas")), nome);
      assertTrue(s.getPrincipals().contains(new UserPrincipal("carlos")), nome);
      assertEquals("OPERADOR", s.getPublicCredentials(UserPerfilCredential.class).iterator().next().getPerfil());
    }
  }

  /** Answers whether the tag let the page go on; a refusal must forward to the forbidden page. */
  private boolean mostra(String roles, String perfil, String funcao) throws Exception {
    MockHttpSession sessao = new MockHttpSession(contexto);
    // The Subject comes from a separate run of the filter and is copied into the session that the
    // tag reads.
    sessao.setAttribute("sujeito", entra("ana", "segredo", false));
    MockHttpServletRequest req = new MockHttpServletRequest(contexto);
    req.setSession(sessao);
    MockPageContext pagina = new MockPageContext(contexto, req);
    AuthenticTag tag = new AuthenticTag();
    tag.setPageContext(pagina);
    tag.setRoles(roles);
    tag.setPerfil(perfil);
    tag.setFuncao(funcao);
    boolean corpo = tag.doStartTag() == Tag.EVAL_BODY_INCLUDE;
    boolean continua = tag.doEndTag() == Tag.EVAL_PAGE;
    // Showing the body and carrying on with the page must always agree: both true or both false.
    assertEquals(corpo, continua);
    // An allowed request forwards nowhere (null). A refused one forwards to the forbidden page set
    // in the init parameters.
    assertEquals(continua ? null : "/proibido.jsp", ((MockHttpServletResponse) pagina.getResponse()).getForwardedUrl());
    return continua;
  }

  @Test
  void tagMostraOCorpoSoAQuemTemPapeisPerfilEFuncao() throws Exception {
    // The worked cases show how the tag decides. Roles may be listed with spaces after the commas,
    // and all of them are needed ("financeiro" is missing, so the list fails). The profile matches
    // regardless of case. Functions pass when any one is held ("EXCLUIR,APROVAR" passes, "EXCLUIR"
    // alone fails). A single failing criterion refuses, even when the others pass.
    assertTrue(mostra("logado, admin", null, null));
    assertTrue(mostra("logado", "gerente", null));
    assertTrue(mostra("logado", null, "EXCLUIR,APROVAR"));
    assertTrue(mostra("admin", "GERENTE", "CONSULTAR"));
    assertFalse(mostra("logado,financeiro", null, null));
    assertFalse(mostra("logado", "OPERADOR", null));
    assertFalse(mostra("logado", null, "EXCLUIR"));
    assertFalse(mostra("admin", "GERENTE", "EXCLUIR"));
  }
}
