/*
 * Tests the JSP tags TagInput and TagLov with their child parameter and value tags, and checks the
 * sena.tld descriptor. Each test gets its own request and MockPageContext, because JUnit Jupiter
 * makes a new instance per test method, so response output never carries over between tests. Child
 * tags are linked to their parent by filho before executa runs. executa then drives the lifecycle
 * in the container's order and strips the echoed body, so each test compares only the markup the
 * tag itself wrote.
 */
package com.cyteno.util.tags;

import static org.junit.jupiter.api.Assertions.*;

import com.cyteno.util.BancoTeste;
import com.cyteno.util.lov.tags.TagLov;
import com.cyteno.util.lov.tags.TagLovParametro;
import com.cyteno.util.lov.tags.TagLovValor;

import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockBodyContent;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class TagsTest {

  private MockHttpServletRequest req = new MockHttpServletRequest();
  private MockPageContext pagina = new MockPageContext(null, req);

  /**
   * Sets the page context and parent on a child tag. This has to happen before executa starts it,
   * since the parent's start runs first there.
   */
  private Tag filho(Tag tag, Tag pai) {
    tag.setPageContext(pagina);
    tag.setParent(pai);
    return tag;
  }

  /** Runs a body tag as a JSP does: start, the child tags, the body, then doAfterBody. */
  private String executa(BodyTagSupport pai, String corpo, Tag... filhos) throws Exception {
    pai.setPageContext(pagina);
    // The parent must ask for a buffered body, or there would be no body content for it to
    // rewrite.
    assertEquals(BodyTagSupport.EVAL_BODY_BUFFERED, pai.doStartTag());
    // Each child starts after its parent and skips its own body.
    for (Tag f : filhos) assertEquals(Tag.SKIP_BODY, f.doStartTag());
    // The body is handed over only after the children have run, as a container does after
    // evaluating them.
    pai.setBodyContent(new MockBodyContent(corpo, (MockHttpServletResponse) pagina.getResponse()));
    // Returning SKIP_BODY means the body is processed once.
    assertEquals(Tag.SKIP_BODY, pai.doAfterBody());
    // MockBodyContent prints straight to the page, then writeOut repeats the original body.
    String saida = ((MockHttpServletResponse) pagina.getResponse()).getContentAsString();
    assertTrue(saida.endsWith(corpo), saida);
    // Drops the trailing copy of the body. For example, with the 20-character body "<img
    // src='lupa.gif'>", the last 20 characters are removed and what remains is the tag's own
    // output.
    return saida.substring(0, saida.length() - corpo.length());
  }

  /**
   * As used below, a CONSTANT parameter carries only a value, while REQUEST and SESSION parameters
   * carry only the name to look up.
   */
  private TagInputParametro parametro(TagInput pai, String escopo, String nome, String valor) {
    TagInputParametro p = (TagInputParametro) filho(new TagInputParametro(), pai);
    p.setEscopo(escopo);
    p.setNome(nome);
    p.setValor(valor);
    return p;
  }

  @Test
  void inputComParametrosDeTresEscopos() throws Exception {
    BancoTeste.inicia();
    // The "cidade" parameter equal to 4 is what puts "selected" on option 4 in the expected
    // markup. The "uf" parameter feeds the REQUEST-scoped child.
    req.addParameter("uf", "RJ");
    req.addParameter("cidade", "4");
    pagina.getSession().setAttribute("ufSessao", "SP");
    TagInput input = new TagInput();
    input.setTipo("select");
    input.setNome("cidade");
    input.setQuery("cidadesDasUfs");
    input.setClasse("combo");
    input.setOnChange("muda()");
    // Three parameters in a fixed order: the constant "MG", the request's "uf" and the session's
    // "ufSessao". In the expected markup the body's own placeholder option comes first, followed
    // by the query's options.
    String html = executa(input, "<option value=''>--</option>", parametro(input, "CONSTANT", null, "MG"),
        parametro(input, "REQUEST", "uf", null), parametro(input, "SESSION", "ufSessao", null));
    assertEquals("<select name='cidade' class='combo' onChange='muda()' ><option value=''>--</option>"
        + "<option value=\"1\">Campinas</option><option value=\"2\">Sao Paulo</option><option value=\"3\">Santos</option>"
        + "<option value=\"4\" selected>Rio de Janeiro</option><option value=\"5\">Belo Horizonte</option></select>", html);
  }

  /**
   * Both LOV tests share these attributes; only the multi-select flag differs between them.
   */
  private TagLov lov(String multiSelect) {
    TagLov lov = new TagLov();
    lov.setNomeLov("lovCidades");
    lov.setPropriedades("width=400");
    lov.setNumRegistros("5");
    lov.setOnSelect("depois()");
    lov.setMultiSelect(multiSelect);
    return lov;
  }

  /**
   * The value child becomes "cidade,2," in the call. The constant parameter is quoted as "SP,",
   * while the script parameter's value is spliced in unquoted as JavaScript:
   * "SP,"+document.forms[0].uf.value+",".
   */
  private Tag[] filhosLov(TagLov lov) {
    TagLovValor nome = (TagLovValor) filho(new TagLovValor(), lov);
    nome.setItem("cidade");
    nome.setCampo("2");
    TagLovParametro constante = (TagLovParametro) filho(new TagLovParametro(), lov);
    constante.setValor("SP");
    TagLovParametro script = (TagLovParametro) filho(new TagLovParametro(), lov);
    script.setScript("yes");
    script.setValor("document.forms[0].uf.value");
    return new Tag[] {nome, constante, script};
  }

  @Test
  void lovPoeOOnClickNaPrimeiraTagDoCorpo() throws Exception {
    // With multi-select "no" the call is callLov, and the initial filter is appended as a raw last
    // argument. The onClick is inserted before the ">" of the first tag in the body only, so
    // "<b>x</b>" passes through unchanged.
    TagLov lov = lov("no");
    lov.setFiltroInicial("document.forms[0].cidade.value");
    assertEquals("<input type='button' value='...' onClick='javascript:callLov(\"lovCidades\",\"cidade,2,\","
        + "\"SP,\"+document.forms[0].uf.value+\",\",\"width=400\",\"no\",\"5\",\"depois()\",document.forms[0].cidade.value)'  ><b>x</b>",
        executa(lov, "<input type='button' value='...'><b>x</b>", filhosLov(lov)));
  }

  @Test
  void lovMultiSelecao() throws Exception {
    // With "yes" the call becomes callLovMultiSelect. No initial filter is set, so the argument
    // list ends at the onSelect value.
    TagLov lov = lov("yes");
    assertEquals("<img src='lupa.gif' onClick='javascript:callLovMultiSelect(\"lovCidades\",\"cidade,2,\","
        + "\"SP,\"+document.forms[0].uf.value+\",\",\"width=400\",\"no\",\"5\",\"depois()\")'  >",
        executa(lov, "<img src='lupa.gif'>", filhosLov(lov)));
  }

  @Test
  void tldNomeiaUmaClasseComOsAtributosDeCadaTag() throws Exception {
    // Reads the descriptor from the classpath and collects every "tag" element.
    NodeList tags = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(getClass().getResourceAsStream("/META-INF/sena.tld")).getElementsByTagName("tag");
    // The descriptor must declare exactly six tags.
    assertEquals(6, tags.getLength());
    for (int i = 0; i < tags.getLength(); i++) {
      Element tag = (Element) tags.item(i);
      // Each tag-class must load and implement Tag; otherwise Class.forName or the assertion
      // fails.
      Class classe = Class.forName(tag.getElementsByTagName("tag-class").item(0).getTextContent());
      assertTrue(Tag.class.isAssignableFrom(classe));
      NodeList atributos = tag.getElementsByTagName("attribute");
      for (int k = 0; k < atributos.getLength(); k++) {
        String nome = ((Element) atributos.item(k)).getElementsByTagName("name").item(0).getTextContent();
        // Builds the setter name from the attribute name, so "numRegistros" becomes
        // "setNumRegistros". getMethod throws if no public setter taking a String exists.
        classe.getMethod("set" + Character.toUpperCase(nome.charAt(0)) + nome.substring(1), String.class);
      }
    }
  }
}
