<%@ page contentType="text/html; charset=UTF-8" import="com.cyteno.util.Utilidades,com.cyteno.util.lov.aplicacao.*" %><%!
  // Valor de um parametro da requisicao pronto para um atributo entre aspas duplas.
  static String atributo(String valor) {
    return valor == null ? "" : valor.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
  }
%><%
  request.setCharacterEncoding("UTF-8");
  AppLovs lov = new AppLovs();
  boolean multi = "S".equals(request.getParameter("multi"));
  String tabela = multi ? lov.getLovMultiSelect(request) : lov.getLov(request);
  int pagina = Integer.parseInt(Utilidades.getNVL(request.getParameter("numPagina"), "1"));
  int countP = Integer.parseInt(Utilidades.getNVL(request.getParameter("count_p"), "0"));
  String[] repassados = {"multi", "nomeLov", "count_p", "friendly", "numRegistros", "filtroInicial", "maps", "onSelect"};
%><html>
<head><title>Lista de valores</title><script type="text/javascript" src="lov.js"></script></head>
<body>
<form method="post" action="lov.jsp">
<table width="100%" border="0" cellpadding="0" cellspacing="0" class="paginasimples2">
<%= tabela %>
</table>
<% for (int k = 0; k < repassados.length; k++) { %><input type="hidden" name="<%= repassados[k] %>" value="<%= atributo(request.getParameter(repassados[k])) %>">
<% } for (int k = 1; k <= countP; k++) { %><input type="hidden" name="p<%= k %>" value="<%= atributo(request.getParameter("p" + k)) %>">
<% } %><input type="hidden" name="numPagina" value="<%= pagina %>">
<% if (pagina > 1) { %><input type="button" value="Anterior" onClick="irParaPagina(<%= pagina - 1 %>)"><% } %>
<% if (pagina < lov.getTotalPaginas()) { %><input type="button" value="Pr&oacute;xima" onClick="irParaPagina(<%= pagina + 1 %>)"><% } %>
<% if (multi) { %><input type="button" value="Confirmar" onClick="confirmaSelecao()"><% } %>
</form>
<% if ("yes".equals(request.getParameter("friendly"))) { %><script type="text/javascript"><%= AppCarregaFiltros.carregaFiltros(request) %></script><% } %>
</body>
</html>
