/*
 * Tests the HTML that the visual components build from a BeanComponenteVisual or from a bare name.
 * The helper bean fixes the type "T", the label, the name, an onBlur events string, the class
 * "campo" and the enabled flag. Each test then changes single bean properties and matches exact
 * substrings, so the spacing, quoting and case in the expected strings are part of what is
 * checked. The LOV test also pins how LOV items and parameters are ordered and joined into the
 * callLov call.
 */
package com.cyteno.util.visual;

import static org.junit.jupiter.api.Assertions.*;

import com.cyteno.util.bean.BeanComponenteVisual;
import com.cyteno.util.bean.BeanSelect;

import org.junit.jupiter.api.Test;

class ComponentesVisuaisTest {

  private BeanComponenteVisual bean(String nome, String label) {
    // The events string appears verbatim in the Text, Hidden, Select and Radio output below.
    BeanComponenteVisual b = new BeanComponenteVisual("T", label, nome, "onBlur=\"v()\"");
    b.setClasse("campo");
    b.setHabilitado(true);
    return b;
  }

  @Test
  void camposDeEntradaDoBean() {
    BeanComponenteVisual b = bean("nome", "Nome");
    b.setTamanho("30");
    b.setReadOnly(true);
    // The value "O'Neil" comes out as O&#39;Neil, so it cannot close the single-quoted VALUE
    // attribute early.
    b.setValorComponente("O'Neil", "", false);
    String html = new Text(b).getHtml();
    assertTrue(html.startsWith("<INPUT TYPE='TEXT'  NAME='nome'  ID='nome'  VALUE='O&#39;Neil'  onBlur=\"v()\" "), html);
    assertTrue(html.contains(" READONLY ") && html.contains("CLASS='campo'") && html.contains("MAXLENGTH='30'"), html);
    // An enabled bean adds no DISABLED attribute.
    assertFalse(html.contains("DISABLED"), html);

    // After disabling the bean, Hidden still has no DISABLED attribute while Button gains one.
    b.setHabilitado(false);
    html = new Hidden(b).getHtml();
    assertTrue(html.startsWith("<INPUT TYPE='HIDDEN'  NAME='nome'  ID='nome'  VALUE='O&#39;Neil' "), html);
    assertFalse(html.contains("DISABLED"), html);

    html = new Button(b).getHtml();
    // Button takes its VALUE from the label "Nome", not from the bean's value "O'Neil".
    assertTrue(html.startsWith("<INPUT TYPE='BUTTON'  NAME='nome'  ID='nome'  VALUE='Nome' "), html);
    assertTrue(html.contains(" DISABLED ") && html.contains("CLASS='campo'"), html);

    BeanComponenteVisual marcado = bean("aceite", "Aceito");
    marcado.setValorComponente("S", "Sim", true);
    html = new CheckBox(marcado).getHtml();
    assertTrue(html.startsWith("<INPUT TYPE='CHECKBOX'  NAME='aceite'  ID='aceite'  VALUE='S' "), html);
    assertTrue(html.contains(" CHECKED "), html);
    // Checks that attributes the bean never set are not printed as the text "null".
    assertFalse(html.contains("null"), html);
  }

  @Test
  void construtorDeUmNomeDaONome() {
    // The one-name constructors use the name for both NAME and ID and leave VALUE empty.
    assertTrue(new Hidden("codigo").getHtml().contains("NAME='codigo'  ID='codigo'  VALUE='' "));
    assertTrue(new Text("nome").getHtml().contains("NAME='nome'  ID='nome'  VALUE='' "));
    assertTrue(new Button("ok").getHtml().contains("NAME='ok'"));
    assertTrue(new CheckBox("ck").getHtml().contains("NAME='ck'"));
    assertEquals("ra", new Radio("ra").getName());
    assertTrue(new Lov("cidade").getHtml().contains("NAME='cidade'  ID='cidade'  VALUE='' "));
  }

  @Test
  void linkEBarra() {
    BeanComponenteVisual b = bean("link", "Voltar");
    // For Href, the events string is used as the href target and the label becomes the link text.
    b.setEventos("inicio.jsp");
    assertEquals("<a href=inicio.jsp class='campo' >Voltar</a>", new Href(b).getHtml());
    String barra = new Barra(bean("barra", "Dados")).getHtml();
    assertTrue(barra.startsWith("<table align=\"center\" class=\"layoutaba\""), barra);
    assertTrue(barra.contains("<h5>Dados</h5>"), barra);
    // A Barra built from the helper bean aligns "left".
    assertEquals("left", new Barra(bean("barra", "Dados")).getAlign());
  }

  @Test
  void radioMarcaOValorSelecionado() {
    BeanComponenteVisual b = bean("sexo", "Sexo");
    // Each call adds an option. Output keeps the insertion order, and only "F" was marked
    // selected.
    b.setValorComponente("M", "Masc", false);
    b.setValorComponente("F", "Fem", true);
    Radio radio = new Radio(b);
    String html = radio.getHtml();
    assertTrue(html.contains("<td valign=\"top\" width=\"40%\" ><input name=\"sexo\" type=\"radio\" value=\"M\" class=\"checkmodulo\"  onBlur=\"v()\" />Masc</td>"), html);
    assertTrue(html.contains("value=\"F\" class=\"checkmodulo\" CHECKED onBlur=\"v()\" />Fem</td>"), html);
    assertTrue(html.indexOf("Masc") < html.indexOf("Fem"));
    // The list form starts with an empty-valued "Selecione opção" radio. It drops the onBlur
    // events, and it does not wrap options in table cells.
    String lista = radio.getHtmlLista();
    assertTrue(lista.startsWith("<input name=\"sexo\" type=\"radio\" value=\"\" class=\"checkmodulo\" />Selecione op\u00e7\u00e3o"), lista);
    assertTrue(lista.contains("value=\"M\" class=\"checkmodulo\"   />Masc"), lista);
    assertTrue(lista.contains("value=\"F\" class=\"checkmodulo\" CHECKED  />Fem"), lista);
  }

  @Test
  void selectComOpcoesDoBean() {
    BeanComponenteVisual b = bean("uf", "UF");
    b.setTamanho("1");
    b.setValorComponente("SP", "S\u00e3o Paulo", false);
    // The label "Rio <RJ>" is escaped to &lt;RJ&gt;. The selected marker follows the quoted value
    // with no space between them.
    b.setValorComponente("RJ", "Rio <RJ>", true);
    Select select = new Select(b);
    String html = select.getHtml();
    assertTrue(html.startsWith("<select name='uf'  id='uf'  size='1'  onBlur=\"v()\" CLASS='campo'>\n"
        + "<option value= \"\" > -- selecione op\u00e7\u00e3o -- </option>"), html);
    assertTrue(html.contains("<option value= 'RJ'selected>Rio &lt;RJ&gt;</option>"), html);
    // geraOptionsHTML returns only the bean's options, one per line. The "-- selecione opção --"
    // placeholder appears only in getHtml.
    assertEquals("<option value= 'SP'>S\u00e3o Paulo</option>\n<option value= 'RJ'selected>Rio &lt;RJ&gt;</option>\n",
        select.geraOptionsHTML());
    select.setEnabled(false);
    // Disabling the select puts "disabled" right after the size attribute.
    assertTrue(select.getHtml().contains("size='1' disabled onBlur"));
    BeanSelect beanSelect = new BeanSelect("uf");
    assertFalse(beanSelect.isDisabled());
    beanSelect.setEnabled(false);
    // isDisabled reports the opposite of the last setEnabled value.
    assertTrue(beanSelect.isDisabled());
  }

  @Test
  void lovComParametrosEValoresEmOrdem() {
    BeanComponenteVisual b = bean("cidade", "Cidade");
    b.setTamanho("40");
    b.setValorComponente("", "", false);
    b.setNmLov("lovCidades");
    b.setNuRegistrosLov("10");
    b.setLarguraJanelaLov("400");
    b.setAlturaJanelaLov("300");
    b.setDsEventosLov("depois()");
    // As the expected output shows, a first argument of "2" adds an item written as "name,column,"
    // and "1" adds a parameter read from document.forms[0].name.value. Both lists are sorted by
    // the third argument: "cidade,1" comes before "codCidade,2" even though it was added later.
    b.setValorComponenteLov("2", "codCidade", "2");
    b.setValorComponenteLov("1", "uf", "1");
    b.setValorComponenteLov("2", "cidade", "1");
    String html = new Lov(b).getHtml();
    assertTrue(html.startsWith("<INPUT TYPE='TEXT'  NAME='cidade'"), html);
    assertTrue(html.contains("MAXLENGTH='40'"), html);
    // In the expected call, width and height come from the window size setters, "10" is the record
    // count, "depois()" is the LOV events string, and the last argument reads the component's own
    // field.
    assertTrue(html.endsWith("<input type=\"button\" name=\"btLovcidade\" id=\"btlov1\" class=\"botaoLupa\" "
        + "onClick='javascript:callLov(\"lovCidades\",\"cidade,1,codCidade,2,\",document.forms[0].uf.value+\",\",\"width=400,height=300\","
        + "\"yes\",\"10\",\"depois()\",document.forms[0].cidade.value)'>"), html);

    BeanComponenteVisual semParametros = bean("cidade", "Cidade");
    semParametros.setValorComponente("", "", false);
    semParametros.setValorComponenteLov("2", "cidade", "1");
    // With no LOV name or window size set, those arguments render as empty strings, giving "" and
    // "width=,height=".
    assertTrue(new Lov(semParametros).getHtml().contains("callLov(\"\",\"cidade,1,\",\"\",\"width=,height=\","), html);
    // A second parameter with order "2" is appended after "uf", with its own "+\",\"" separator.
    b.setValorComponenteLov("1", "pais", "2");
    assertTrue(new Lov(b).getHtml().contains("\"cidade,1,codCidade,2,\",document.forms[0].uf.value+\",\"+document.forms[0].pais.value+\",\","));
  }

  @Test
  void tabelaEComponenteAbstrato() throws Exception {
    // A Table with nothing added renders as the empty string.
    assertEquals("", new Table().getHtml());
    // The anonymous subclass's getHtml returns the HTML of the component that executa returns;
    // here that is a Hidden whose two-argument constructor sets both the name and the value.
    AbstractComponent pagina = new AbstractComponent() {
      public Component executa() {
        return new Hidden("acao", "salvar");
      }
    };
    assertTrue(pagina.getHtml().contains("NAME='acao'  ID='acao'  VALUE='salvar'"));
  }
}
