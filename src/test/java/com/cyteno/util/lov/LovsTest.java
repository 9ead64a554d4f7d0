/*
 * Renders the lovCidades list of values through AppLovs, using mock requests shaped like those the
 * LOV page sends. The html is checked for headers, hidden code columns, paging, the filter radio,
 * escaped names, multi-select checkboxes and the all-records hidden fields. AppCarregaFiltros is
 * checked to rebuild the JavaScript that restores filter texts and radio choices.
 */
package com.cyteno.util.lov;

import static org.junit.jupiter.api.Assertions.*;

import com.cyteno.util.BancoTeste;
import com.cyteno.util.lov.aplicacao.AppCarregaFiltros;
import com.cyteno.util.lov.aplicacao.AppLovs;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

class LovsTest {

  @BeforeAll
  static void inicia() throws Exception {
    BancoTeste.inicia();
  }

  /** The request the LOV page sends for lovCidades, with the UFs 'SP' and 'RJ' as its IN parameter. */
  private MockHttpServletRequest pedido(String numPagina) {
    MockHttpServletRequest req = new MockHttpServletRequest();
    req.addParameter("nomeLov", "lovCidades");
    req.addParameter("count_p", "1");
    // The UFs are quoted and separated by ";". The multi-select test sends them separated by
    // commas instead.
    req.addParameter("p1", "'SP';'RJ'");
    // Two records per page.
    req.addParameter("numRegistros", "2");
    req.addParameter("friendly", "yes");
    req.addParameter("filtroInicial", "");
    req.addParameter("numPagina", numPagina);
    return req;
  }

  @Test
  void paginasFiltroEColunasOcultas() throws Exception {
    AppLovs app = new AppLovs();
    String html = app.getLov(pedido("1"));
    // The filter label Cidade appears, and CIDADE and UF are headers. CODIGO, hidden by ",1,", has
    // no header.
    assertTrue(html.contains("<strong>Cidade</strong>"), html);
    assertTrue(html.contains("<td colspan='2' class='fonteh3'>CIDADE</td>") && html.contains(">UF</td>"), html);
    assertFalse(html.contains(">CODIGO</td>"), html);
    assertTrue(html.contains("href='javascript:setaValores(\"campo1_\")'>\nCampinas"), html);
    // Hidden inputs are named campo<row>_<column>: campo1_1 holds the first row's code 1, and
    // campo2_2 the second row's city.
    assertTrue(html.contains("<input type='hidden' name='campo1_1' value='1'>"), html);
    assertTrue(html.contains("<input type='hidden' name='campo2_2' value='Rio de Janeiro'>"), html);
    // SP and RJ give four cities, two per page, so page 1 shows Campinas and Rio de Janeiro and
    // leaves Santos for page 2.
    assertFalse(html.contains("Santos"), html);
    assertTrue(html.contains("Pagina 1 de 2") && html.contains("name='nuRegistrosPesquisa' value='4'"), html);
    // The "inicia" filter radio starts checked.
    assertTrue(html.contains("name='filtroRadio1' checked value='inicia'"), html);
    assertEquals(2, app.getTotalPaginas());

    html = app.getLov(pedido("2"));
    assertTrue(html.contains("Santos") && html.contains("Sao Paulo") && !html.contains("Campinas"), html);
    assertTrue(html.contains("Pagina 2 de 2"), html);

    MockHttpServletRequest busca = pedido("1");
    busca.addParameter("count_f", "1");
    // The hidden filter Camp% leaves only Campinas, so there is a single page.
    busca.addParameter("filtroOculto1", "Camp%");
    html = app.getLov(busca);
    assertTrue(html.contains("Campinas") && !html.contains("Rio de Janeiro"), html);
    assertEquals(1, app.getTotalPaginas());

    MockHttpServletRequest doisFiltros = pedido("1");
    // lovCidadesAcimaDe takes two parameters and two filters. With both filters "%" and p2 "2",
    // two records remain.
    doisFiltros.setParameter("nomeLov", "lovCidadesAcimaDe");
    doisFiltros.setParameter("count_p", "2");
    doisFiltros.addParameter("p2", "2");
    doisFiltros.addParameter("count_f", "2");
    doisFiltros.addParameter("filtroOculto1", "%");
    doisFiltros.addParameter("filtroOculto2", "%");
    html = app.getLov(doisFiltros);
    assertTrue(html.contains("name='campo1_2' value='Santos'") && html.contains("name='campo2_2' value='Rio de Janeiro'"), html);
    assertTrue(html.contains("name='nuRegistrosPesquisa' value='2'"), html);

    MockHttpServletRequest marcacao = pedido("1");
    marcacao.setParameter("p1", "'ES'");
    // The ES city's angle brackets come out as html entities, both in the single-select layout and
    // in the multi-select layout.
    assertTrue(app.getLov(marcacao).contains("\nVila &lt;Velha&gt;    </a>"));
    assertTrue(app.getLovMultiSelect(marcacao).contains("\nVila &lt;Velha&gt;  </td>"));
  }

  @Test
  void multiSelecaoETodosOsRegistros() throws Exception {
    MockHttpServletRequest req = pedido("1");
    req.setParameter("p1", "'RJ','MG'");
    AppLovs app = new AppLovs();
    String html = app.getLovMultiSelect(req);
    assertTrue(html.contains("<input onClick='checkAll()' type='checkbox' name='cbAll'>"), html);
    // In the multi-select layout, each row starts with a linhaN checkbox, followed by its hidden
    // fields.
    assertTrue(html.contains("<td><input type='checkbox' name='linha1'></td>\n  <input type='hidden' name='campo1_1' value='5'>\n  <td colspan='2'>\nBelo Horizonte"), html);
    assertTrue(html.contains("<input type='hidden' name='campo2_2' value='Rio de Janeiro'>"), html);
    assertTrue(html.contains("name='nuLinhas' value='2'"), html);
    html = app.getAllRecords(req);
    // getAllRecords joins the values of each column over every matching row, each followed by "|",
    // instead of rendering one page.
    assertTrue(html.contains("<input type='hidden' name='coluna1' value='5|4|'>"), html);
    assertTrue(html.contains("<input type='hidden' name='coluna2' value='Belo Horizonte|Rio de Janeiro|'>"), html);
    assertTrue(html.contains("name='count' value='1'"), html);
  }

  @Test
  void carregaFiltrosRestauraTextoERadios() {
    MockHttpServletRequest req = new MockHttpServletRequest();
    req.addParameter("filtro1", "O'Campo");
    req.addParameter("filtroOculto1", "%O'Campo%");
    req.addParameter("filtroRadio1", "contendo");
    req.addParameter("filtro2", "SP");
    req.addParameter("filtroOculto2", "SP%");
    req.addParameter("filtroRadio2", "inicia");
    // Single quotes in the filter text are escaped with a backslash. "inicia" maps to radio index
    // 0 and "contendo" to index 1.
    assertEquals("document.forms[0].filtro1.value = 'O\\'Campo';\ndocument.forms[0].filtro2.value = 'SP';\n"
        + "document.forms[0].filtroOculto1.value = '%O\\'Campo%';\ndocument.forms[0].filtroOculto2.value = 'SP%';\n"
        + "document.forms[0].filtroRadio1[1].checked = true;document.forms[0].filtroRadio2[0].checked = true;",
        AppCarregaFiltros.carregaFiltros(req));
  }
}
