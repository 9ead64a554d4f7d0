/*
 * Handles the example form's submission. A request whose "nome" parameter is missing or empty is
 * rejected with an ExcecaoUsuario. Otherwise the method builds, in page order, the html of a bar,
 * a text field, two hidden fields, a LOV, a select, a radio list, a checkbox, a button and a link,
 * each filled from the posted values. The html is stored in the request attribute "componentes",
 * and "/componentes.jsp" is returned as the next page. Every component gets its
 * BeanComponenteVisual from the private bean helpers, which enable it, and every parameter is read
 * through valor, which turns an absent field into "".
 */
package com.cyteno.exemplo;

import com.cyteno.util.Utilidades;
import com.cyteno.util.bean.BeanComponenteVisual;
import com.cyteno.util.comando.Comando;
import com.cyteno.util.excecao.ExcecaoUsuario;
import com.cyteno.util.visual.Barra;
import com.cyteno.util.visual.Button;
import com.cyteno.util.visual.CheckBox;
import com.cyteno.util.visual.Hidden;
import com.cyteno.util.visual.Href;
import com.cyteno.util.visual.Lov;
import com.cyteno.util.visual.Radio;
import com.cyteno.util.visual.Select;
import com.cyteno.util.visual.Text;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Comando do exemplo: monta os componentes visuais com os valores enviados pelo formulario.
 * Sem o nome, que e obrigatorio, lanca ExcecaoUsuario com a mensagem 1 da TB_MENSAGEM.
 */
public class CmdComponentes implements Comando {

  /**
   * Builds an enabled bean. The first constructor argument is always empty, the label goes second
   * and the component name third.
   */
  private BeanComponenteVisual bean(String nome, String label) {
    BeanComponenteVisual bean = new BeanComponenteVisual("", label, nome);
    bean.setHabilitado(true);
    return bean;
  }

  /**
   * Gives the bean one value, used as its code, with an empty description and no selection.
   */
  private BeanComponenteVisual bean(String nome, String label, String valor) {
    BeanComponenteVisual bean = bean(nome, label);
    bean.setValorComponente(valor, "", false);
    return bean;
  }

  /**
   * Turns a missing parameter into "", so callers can compare with equals and never meet null.
   */
  private String valor(HttpServletRequest request, String nome) {
    return Utilidades.getNVL(request.getParameter(nome), "");
  }

  public String execute(HttpServletRequest request, HttpServletResponse response) throws Exception {
    // The check runs before any html is built, so a rejected request leaves no "componentes"
    // attribute.
    if (valor(request, "nome").equals(""))
      throw new ExcecaoUsuario("CmdComponentes: o nome obrigatorio nao foi informado", 1);

    StringBuffer html = new StringBuffer();
    html.append(new Barra(bean("barra", "Valores enviados", "")).getHtml());
    BeanComponenteVisual nome = bean("nome", "Nome", valor(request, "nome"));
    nome.setTamanho("40");
    html.append("<p>Nome ").append(new Text(nome).getHtml()).append("</p>");

    // The hidden ufs and codCidade fields are written before the LOV, and the LOV mappings below
    // name them.
    html.append(new Hidden(bean("ufs", "", valor(request, "ufs"))).getHtml());
    html.append(new Hidden(bean("codCidade", "", valor(request, "codCidade"))).getHtml());
    BeanComponenteVisual cidade = bean("nomeCidade", "Cidade", valor(request, "nomeCidade"));
    cidade.setNmLov("lovCidades");
    cidade.setNuRegistrosLov("3");
    cidade.setLarguraJanelaLov("500");
    cidade.setAlturaJanelaLov("450");
    cidade.setValorComponenteLov("2", "codCidade", "1");
    cidade.setValorComponenteLov("2", "nomeCidade", "2");
    cidade.setValorComponenteLov("1", "ufs", "1");
    // The posted "cidade" value is only echoed as text beside the LOV and feeds no component.
    html.append("<p>Cidade (combo: ").append(valor(request, "cidade")).append(") ")
        .append(new Lov(cidade).getHtml()).append("</p>");

    BeanComponenteVisual sexo = bean("sexo", "Sexo");
    sexo.setTamanho("1");
    // Each option is selected only when the posted value matches its code exactly. For example,
    // sexo=F selects only Feminino, and a missing sexo leaves both options unselected.
    sexo.setValorComponente("M", "Masculino", valor(request, "sexo").equals("M"));
    sexo.setValorComponente("F", "Feminino", valor(request, "sexo").equals("F"));
    html.append("<p>Sexo ").append(new Select(sexo).getHtml()).append("</p>");

    BeanComponenteVisual tipo = bean("tipo", "Tipo");
    tipo.setValorComponente("PF", "Fisica", valor(request, "tipo").equals("PF"));
    tipo.setValorComponente("PJ", "Juridica", valor(request, "tipo").equals("PJ"));
    // The radio list is rendered with getHtmlLista, not getHtml.
    html.append("<p>Tipo ").append(new Radio(tipo).getHtmlLista()).append("</p>");

    BeanComponenteVisual aceite = bean("aceite", "Aceito");
    // The checkbox comes back checked only when "aceite" was posted as exactly "S".
    aceite.setValorComponente("S", "", valor(request, "aceite").equals("S"));
    html.append("<p>").append(new CheckBox(aceite).getHtml()).append(" Aceito</p>");

    BeanComponenteVisual enviar = bean("enviar", "Enviar de novo", "");
    // On the button, setEventos carries an onClick attribute that resubmits the first form on the
    // page.
    enviar.setEventos("onClick=\"document.forms[0].submit()\"");
    html.append(new Button(enviar).getHtml());
    BeanComponenteVisual voltar = bean("voltar", "Voltar", "");
    // On the Href, the same setter takes the target page instead of an event.
    voltar.setEventos("principal.jsp");
    html.append(" ").append(new Href(voltar).getHtml());

    // The html reaches the JSP only through this request attribute, and ServletControlador
    // forwards to the returned path.
    request.setAttribute("componentes", html.toString());
    return "/componentes.jsp";
  }
}
